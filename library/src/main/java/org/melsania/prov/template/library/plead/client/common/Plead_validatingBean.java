package org.melsania.prov.template.library.plead.client.common;


public class Plead_validatingBean  {
      /**
       * This is fixed per bean and is never passed to process(); the processor receives only the
       * ten value fields.
       */
      public final String isA="org.melsania.prov.template.library.plead.PleadValidating";
    
       public  Integer  score ;  
    
       public  Integer  testing_dataset ;  
    
       public  Integer  organization ;  
    
       public  Integer  engineer ;  
    
       public  Integer  validating ;  
    
       public String  path ;  
    
       public  Double  score_value ;  
    
       public String  time ;  
    
       public String  start ;  
    
       public String  end ;  
    

     
    /**
     * The arguments follow declaration order and must match Plead_validatingProcessor's parameter
     * order; the five ids share a type, so the compiler would not catch a swap.
     */
    public <T> T process(Plead_validatingProcessor<T> __processor) {
        return __processor.process(
        			this.score
        			,this.testing_dataset
        			,this.organization
        			,this.engineer
        			,this.validating
        			,this.path
        			,this.score_value
        			,this.time
        			,this.start
        			,this.end
                );
    }

  

}
