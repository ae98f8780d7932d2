/*
 * A mutable holder for one training record, with public fields and a fixed type name. Its process
 * method passes every field except isA, in declared order, to a callback and returns what the
 * callback returns.
 */
package org.melsania.prov.template.library.plead.client.common;


public class Plead_trainingBean  {
      /**
       * isA is never passed to the processor.
       */
      public final String isA="org.melsania.prov.template.library.plead.PleadTraining";
    
       public  Integer  pipeline ;  
    
       public String  filename ;  
    
       public  Integer  training_dataset ;  
    
       public  Integer  organization ;  
    
       public  Integer  engineer ;  
    
       public  Integer  training ;  
    
       public String  path ;  
    
       public String  time ;  
    
       public String  start ;  
    
       public String  end ;  
    

     
    /**
     * Fields are read at call time, so any field left unset arrives as null.
     */
    public <T> T process(Plead_trainingProcessor<T> __processor) {
        return __processor.process(
        			this.pipeline
        			,this.filename
        			,this.training_dataset
        			,this.organization
        			,this.engineer
        			,this.training
        			,this.path
        			,this.time
        			,this.start
        			,this.end
                );
    }

  

}
