/*
 * Builds a PROV document in which an operation activity uses a player and a pokestop entity in
 * their before state and generates their after state, with each after entity derived from each
 * before one. The constructor prepares attribute names and registers the builder, and generator
 * assembles the statements inside one named bundle. The make overloads turn prefixed strings, or a
 * positional record array, into qualified names through a namespace filled from getVariableMap.
 * They then either call generator or hand the values to a Pg_ballcollectingBuilderInterface.
 * propagateTypes reads the same positional layout to pass known types from before entities to
 * after entities.
 */
package org.melsania.prov.template.library.pg;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import org.apache.commons.text.StringSubstitutor;
import org.melsania.prov.client.Builder;
import org.melsania.prov.model.Attribute;
import org.melsania.prov.model.Bundle;
import org.melsania.prov.model.Document;
import org.melsania.prov.model.Namespace;
import org.melsania.prov.model.ProvFactory;
import org.melsania.prov.model.ProvUtilities;
import org.melsania.prov.model.QualifiedName;
import org.melsania.prov.model.ValueConverter;
import org.melsania.prov.model.interop.Formats;
import org.melsania.prov.model.interop.Framework;
import org.melsania.prov.template.expander.ExpandAction;
import org.melsania.prov.template.log2prov.FileBuilder;
import org.melsania.prov.template.log2prov.interfaces.ProxyClientAccessorInterface;

@SuppressWarnings("rawtypes") 
public class Pg_ballcollectingBuilder extends FileBuilder  implements ProxyClientAccessorInterface
 {
    /**
     * Factory behind every name, attribute and statement this builder creates; it is also handed
     * on to the type manager.
     */
    private final ProvFactory pf;
                
                
    /**
     * Chooses the datatype recorded with each attribute value, based on the value itself.
     */
    private final ValueConverter vc;
    public final QualifiedName _Q_bn_n5;
    public final QualifiedName _Q_bn_n4;
    public final QualifiedName _Q_bn_n6;
    public final QualifiedName _Q_prov_QUALIFIED_NAME;
    public final QualifiedName _Q_prov_label;
    /**
     * Attribute key for the team value, which is attached only to the two player entities.
     */
    public final QualifiedName _Q_pgo_team;
    public final QualifiedName _Q_bn_n7;
    /**
     * Attribute key shared by the player, pokestop and operation type values.
     */
    public final QualifiedName _Q_prov_type;
                
    
       /**
        * All name constants are created from the given factory before register(this), inherited
        * from FileBuilder, is called last, so the registered builder is already fully initialised.
        */
       public Pg_ballcollectingBuilder(ProvFactory pf) {
           this.pf=pf;

           this._Q_prov_type = pf.newQualifiedName("http://www.w3.org/ns/prov#", "type", "prov");
           this._Q_bn_n6 = pf.newQualifiedName("http://melsania.org/blank#", "n6", "bn");
           this._Q_prov_QUALIFIED_NAME = pf.newQualifiedName("http://www.w3.org/ns/prov#", "QUALIFIED_NAME", "prov");
           this._Q_bn_n5 = pf.newQualifiedName("http://melsania.org/blank#", "n5", "bn");
           this._Q_bn_n7 = pf.newQualifiedName("http://melsania.org/blank#", "n7", "bn");
           this._Q_pgo_team = pf.newQualifiedName("http://sociam.org/pokemongo#", "team", "pgo");
           this._Q_prov_label = pf.newQualifiedName("http://www.w3.org/ns/prov#", "label", "prov");
           this._Q_bn_n4 = pf.newQualifiedName("http://melsania.org/blank#", "n4", "bn");
           this.vc=new ValueConverter(pf);
           register(this);
        }


        /**
         * Adds each statement only when every identifier it needs is non-null, so a caller can
         * leave out parts of the pattern, and attributes likewise appear only for non-null values.
         * With all six identifiers present, the bundle ends up with 13 statements: four entities,
         * one activity, two usages, two generations and four derivations.
         */
        @SuppressWarnings("unused")
         public Document generator(QualifiedName player_after, QualifiedName operation, QualifiedName pokestop_after, QualifiedName b, QualifiedName player_before, QualifiedName pokestop_before, Object operation_type, Object team, Object pokestop_type, Object player_type) {
        QualifiedName nullqn=null;
        Collection<Attribute> attrs=null;
        Document __C_document = pf.newDocument();
        // A null bundle name is replaced by a fresh UUID-based name, so every document gets a
        // named bundle.
        if (b == null) {b = ExpandAction.getUUIDQualifiedName2(pf);}
        Bundle b_ = pf.newNamedBundle(b, pf.newNamespace(), null);
        __C_document.getStatementOrBundle().add(b_);
        // A new list before each statement keeps one entity's attributes from leaking into the
        // next.
        attrs=new LinkedList<Attribute>();
        // Both player entities carry the player type and the team. The attributes are built even
        // when player_after is null, and are then dropped.
        if (player_type != null) {attrs.add(pf.newAttribute(_Q_prov_type, player_type, vc.getXsdType(player_type)));;}if (team != null) {attrs.add(pf.newAttribute(_Q_pgo_team, team, vc.getXsdType(team)));;}if (player_after != null) {b_.getStatement().add(pf.newEntity(player_after, attrs)); }
        attrs=new LinkedList<Attribute>();
        if (pokestop_type != null) {attrs.add(pf.newAttribute(_Q_prov_type, pokestop_type, vc.getXsdType(pokestop_type)));;}if (pokestop_after != null) {b_.getStatement().add(pf.newEntity(pokestop_after, attrs)); }
        attrs=new LinkedList<Attribute>();
        if (player_type != null) {attrs.add(pf.newAttribute(_Q_prov_type, player_type, vc.getXsdType(player_type)));;}if (team != null) {attrs.add(pf.newAttribute(_Q_pgo_team, team, vc.getXsdType(team)));;}if (player_before != null) {b_.getStatement().add(pf.newEntity(player_before, attrs)); }
        attrs=new LinkedList<Attribute>();
        if (pokestop_type != null) {attrs.add(pf.newAttribute(_Q_prov_type, pokestop_type, vc.getXsdType(pokestop_type)));;}if (pokestop_before != null) {b_.getStatement().add(pf.newEntity(pokestop_before, attrs)); }
        attrs=new LinkedList<Attribute>();
        // The activity has no start or end time, only its type attribute.
        if (operation_type != null) {attrs.add(pf.newAttribute(_Q_prov_type, operation_type, vc.getXsdType(operation_type)));;}if (operation != null) {b_.getStatement().add(pf.newActivity(operation, null, null,attrs)); }
        // Usage, generation and derivation statements pass nullqn as their own identifier, so none
        // of the relations is named.
        if (operation != null &&  player_before != null) {b_.getStatement().add(pf.newUsed(nullqn, operation,  player_before, null)); }
        if (operation != null &&  pokestop_before != null) {b_.getStatement().add(pf.newUsed(nullqn, operation,  pokestop_before, null)); }
        // Generation checks only the entity, so the statement is added with whatever operation
        // holds, null included.
        if (player_after != null) {b_.getStatement().add(pf.newWasGeneratedBy(nullqn, player_after,  operation, null)); }
        if (pokestop_after != null) {b_.getStatement().add(pf.newWasGeneratedBy(nullqn, pokestop_after,  operation, null)); }
        // Each after entity is derived from each before entity through operation. Two after names
        // and two before names give four derivations, and a missing name drops the two pairs it
        // belongs to.
        if (player_after != null &&  player_before != null) {b_.getStatement().add(pf.newWasDerivedFrom(nullqn, player_after,  player_before, operation, nullqn /*C_activity1*/, nullqn /*C_activity2*/, null)); }
        if (player_after != null &&  pokestop_before != null) {b_.getStatement().add(pf.newWasDerivedFrom(nullqn, player_after,  pokestop_before, operation, nullqn /*C_activity1*/, nullqn /*C_activity2*/, null)); }
        if (pokestop_after != null &&  player_before != null) {b_.getStatement().add(pf.newWasDerivedFrom(nullqn, pokestop_after,  player_before, operation, nullqn /*C_activity1*/, nullqn /*C_activity2*/, null)); }
        if (pokestop_after != null &&  pokestop_before != null) {b_.getStatement().add(pf.newWasDerivedFrom(nullqn, pokestop_after,  pokestop_before, operation, nullqn /*C_activity1*/, nullqn /*C_activity2*/, null)); }
        // Called only after every statement has been added, so the namespace update runs over the
        // finished document.
        new ProvUtilities().updateNamespaces(__C_document);
        return __C_document;
    }

        /**
         * Matches the tag that Pg_ballcollectingBuilderTypedRecord puts at position 0 of each
         * record.
         */
        public String getName () {
          return "pg_ballcollecting";
        }
        
        public String getFullyQualifiedName () {
          return "org.melsania.prov.template.library.pg.PgBallcollecting";
        }
        
      /**
       * Returns a new client-side builder, with the same simple name from the client.common
       * package, on each call.
       */
      @Override
      public Builder getClientBuilder() {
          return new org.melsania.prov.template.library.pg.client.common.Pg_ballcollectingBuilder();
      }
      
            /**
             * Passes this builder's factory, together with the caller's type maps and converters,
             * to a new type manager; nothing is cached here.
             */
            public Pg_ballcollectingBuilderTypeManagement getTypeManager (Map<QualifiedName,Set<String>> knownTypeMap, Map<QualifiedName,Set<String>> unknownTypeMap,Map<String, Map<String,BiFunction<Object,String,Collection<String>>>> propertyConverters, Map<QualifiedName,Collection<String>> idata, Map<String, Map<String,BiFunction<Object,String,Collection<String>>>>idataConverters) {
          return new Pg_ballcollectingBuilderTypeManagement(pf,knownTypeMap,unknownTypeMap,propertyConverters,idata,idataConverters);
      }

       public Pg_ballcollectingBuilderTypedRecord getTypedRecord() {
           return new Pg_ballcollectingBuilderTypedRecord();
       }

    /**
     * Record positions 4 and 7 hold player_before and pokestop_before, and positions 9 and 10 hold
     * player_after and pokestop_after. The four calls therefore cover the same before-to-after
     * pairs that generator links by derivation.
     */
    public void propagateTypes(Object[] record, Map<String, Integer> mapLevelN, Map<String, Collection<int[]>> mapLevelNP1, Map<String, Integer> mapLevel0, Map<String, Integer> uniqId) {
            this.propagateTypes_n(record,mapLevelN,mapLevelNP1,4, 9, 9, -1, uniqId);
                        this.propagateTypes_n(record,mapLevelN,mapLevelNP1,4, 10, 9, -1, uniqId);
            this.propagateTypes_n(record,mapLevelN,mapLevelNP1,7, 9, 9, -1, uniqId);
                        this.propagateTypes_n(record,mapLevelN,mapLevelNP1,7, 10, 9, -1, uniqId);
                  }
            
         /**
          * count is the source position and successor the target position in record. Both are read
          * as QualifiedName values, so those slots must hold names or null, or the cast throws
          * ClassCastException.
          */
         public void propagateTypes_n(Object[] record, Map<String, Integer> mapLevelN, Map<String, Collection<int[]>> mapLevelNP1, Integer count, int successor, int genericRelation, int specificRelation, Map<String,Integer> uniqId) {
             if (record[count] != null) {
                     String uri=((QualifiedName)record[count]).getUri();
                     Integer in_type=mapLevelN.get(uri);
                     // A source whose URI is missing from mapLevelN, or an empty successor slot,
                     // adds nothing. For example, if mapLevelN maps player_before's URI to 3 and
                     // uniqId has no entry for it, the call for positions 4 and 9 appends {9, 9,
                     // -1, 3, 4, -1} under player_after's URI.
                     if (in_type != null && record[successor] != null) {
                        String uri2=((QualifiedName)record[successor]).getUri();
                        // Creates the list for a successor the first time it is reached, so
                        // entries from several sources accumulate under one URI.
                        mapLevelNP1.computeIfAbsent(uri2, k -> new LinkedList());
                        // Layout: {successor, genericRelation, specificRelation, source type,
                        // source position, source unique id}; the id is -1 when uniqId has no
                        // entry for the URI.
                        mapLevelNP1.get(uri2).add(new int[]{successor,genericRelation,specificRelation,in_type,count,uniqId.getOrDefault(uri, -1)});;
                    }
                 }
         }
         
        /**
         * Demonstrates both entry points on the dynamically loaded framework, writing each result
         * to standard output as PROV-N.
         */
        public static void main(String[] args) {
            Framework fr= Framework.dynamicLoad();
            ProvFactory pf=fr.getFactory();
            Pg_ballcollectingBuilder me=new Pg_ballcollectingBuilder(pf);
            QualifiedName __var_player_after=pf.newQualifiedName("http://example.org/","player_after","ex");
            QualifiedName __var_operation=pf.newQualifiedName("http://example.org/","operation","ex");
            QualifiedName __var_pokestop_after=pf.newQualifiedName("http://example.org/","pokestop_after","ex");
            QualifiedName __var_b=pf.newQualifiedName("http://example.org/","b","ex");
            QualifiedName __var_player_before=pf.newQualifiedName("http://example.org/","player_before","ex");
            QualifiedName __var_pokestop_before=pf.newQualifiedName("http://example.org/","pokestop_before","ex");
            Object __att_operation_type="test2_operation_type";
            Object __att_team="test2_team";
            Object __att_pokestop_type="test2_pokestop_type";
            Object __att_player_type="test2_player_type";
            
            // A bundle name is given here, so generator does not create a UUID name.
            Document document=me.generator(__var_player_after, __var_operation, __var_pokestop_after, __var_b, __var_player_before, __var_pokestop_before, __att_operation_type, __att_team, __att_pokestop_type, __att_player_type);
            fr.writeDocument(System.out, document, Formats.ProvFormat.PROVN);
                
                // The prefixed strings are resolved through the pgo prefix that make registers,
                // and the time value is passed as an Integer.
                document=me.make("pgo:op123",
                         "pgo:OpType",
                         2,
                    "pgo:playerbefore34",
                    "pgo:PlayerType"  ,
                         "pgo:team123",
                         "pgo:pokestopbefore12",
                    "pgo:PokestopType"  ,
                    "pgo:playerafter34",
                    "pgo:pokestopafter12"
                       );            
                fr.writeDocument(System.out, document, Formats.ProvFormat.PROVN);

        }
        
          /**
           * Converts each non-null string to a qualified name through a fresh namespace and passes
           * the results to generator. A null argument stays null, so the matching statements are
           * left out of the document.
           */
          public Document make(String operation, String operation_type, Integer time, String player_before , String player_type, String team, String pokestop_before , String pokestop_type, String player_after , String pokestop_after) {
               Document __C_document=null;
               Namespace __C_ns=new Namespace();
    // Each registered prefix takes its namespace URI from getVariableMap, by replacing a variable
    // such as ${pgo_ns} with that map's entry.
    StringSubstitutor subst = new StringSubstitutor(getVariableMap());
    __C_ns.register("prov",subst.replace("${prov_ns}"));
     __C_ns.register("uuid",subst.replace("${uuid_ns}"));
     __C_ns.register("var",subst.replace("${var_ns}"));
     __C_ns.register("vargen",subst.replace("${vargen_ns}"));
     __C_ns.register("xsd",subst.replace("${xsd_ns}"));
      __C_ns.register("pgo",subst.replace("${pgo_ns}"));
      __C_ns.register("game",subst.replace("${game_ns}"));
                    // The string form is computed for every field, but a null field never reaches
                    // stringToQualifiedName.
                    String  field_player_after= "" + player_after;
                         QualifiedName __var_player_after=((player_after==null)?null:__C_ns.stringToQualifiedName(field_player_after, pf));
        String  field_operation= "" + operation;
                         QualifiedName __var_operation=((operation==null)?null:__C_ns.stringToQualifiedName(field_operation, pf));
        String  field_pokestop_after= "" + pokestop_after;
                         QualifiedName __var_pokestop_after=((pokestop_after==null)?null:__C_ns.stringToQualifiedName(field_pokestop_after, pf));
                    // No bundle name is supplied, so generator creates a UUID-based one for every
                    // document built here.
                    QualifiedName __var_b=null;
        String  field_player_before= "" + player_before;
                         QualifiedName __var_player_before=((player_before==null)?null:__C_ns.stringToQualifiedName(field_player_before, pf));
    String  field_pokestop_before= "" + pokestop_before;
                         QualifiedName __var_pokestop_before=((pokestop_before==null)?null:__C_ns.stringToQualifiedName(field_pokestop_before, pf));

 // Attribute values become qualified names too, so type and team are recorded as names rather than
 // plain strings.
 QualifiedName __att_operation_type= (operation_type==null)?null:__C_ns.stringToQualifiedName("" + operation_type, pf);
            QualifiedName __att_team= (team==null)?null:__C_ns.stringToQualifiedName("" + team, pf);
           QualifiedName __att_pokestop_type= (pokestop_type==null)?null:__C_ns.stringToQualifiedName("" + pokestop_type, pf);
            QualifiedName __att_player_type= (player_type==null)?null:__C_ns.stringToQualifiedName("" + player_type, pf);
                    __C_document=generator(__var_player_after, __var_operation, __var_pokestop_after, __var_b, __var_player_before, __var_pokestop_before, __att_operation_type, __att_team, __att_pokestop_type, __att_player_type);

               return __C_document;
    }

        /**
         * Performs the same conversion as the document-building make, but calls processor instead
         * of generator and returns whatever it produces, with time passed through unchanged.
         */
        public <T> T make(String operation, String operation_type, Integer time, String player_before , String player_type, String team, String pokestop_before , String pokestop_type, String player_after , String pokestop_after, Pg_ballcollectingBuilderInterface<T> processor) {
               T __C_result=null;
               Namespace __C_ns=new Namespace();
    StringSubstitutor subst = new StringSubstitutor(getVariableMap());
    __C_ns.register("prov",subst.replace("${prov_ns}"));
     __C_ns.register("uuid",subst.replace("${uuid_ns}"));
     __C_ns.register("var",subst.replace("${var_ns}"));
     __C_ns.register("vargen",subst.replace("${vargen_ns}"));
     __C_ns.register("xsd",subst.replace("${xsd_ns}"));
      __C_ns.register("pgo",subst.replace("${pgo_ns}"));
      __C_ns.register("game",subst.replace("${game_ns}"));
                    String  field_player_after= "" + player_after;
                         QualifiedName __var_player_after=((player_after==null)?null:__C_ns.stringToQualifiedName(field_player_after, pf));
        String  field_operation= "" + operation;
                         QualifiedName __var_operation=((operation==null)?null:__C_ns.stringToQualifiedName(field_operation, pf));
        String  field_pokestop_after= "" + pokestop_after;
                         QualifiedName __var_pokestop_after=((pokestop_after==null)?null:__C_ns.stringToQualifiedName(field_pokestop_after, pf));
                    QualifiedName __var_b=null;
        String  field_player_before= "" + player_before;
                         QualifiedName __var_player_before=((player_before==null)?null:__C_ns.stringToQualifiedName(field_player_before, pf));
    String  field_pokestop_before= "" + pokestop_before;
                         QualifiedName __var_pokestop_before=((pokestop_before==null)?null:__C_ns.stringToQualifiedName(field_pokestop_before, pf));

 QualifiedName __att_operation_type= (operation_type==null)?null:__C_ns.stringToQualifiedName("" + operation_type, pf);
            QualifiedName __att_team= (team==null)?null:__C_ns.stringToQualifiedName("" + team, pf);
           QualifiedName __att_pokestop_type= (pokestop_type==null)?null:__C_ns.stringToQualifiedName("" + pokestop_type, pf);
            QualifiedName __att_player_type= (player_type==null)?null:__C_ns.stringToQualifiedName("" + player_type, pf);
                    // The argument order follows the record layout, with operation first, not the
                    // parameter order of generator.
                    __C_result=processor.call(__var_operation, __att_operation_type, time, __var_player_before, __att_player_type, __att_team, __var_pokestop_before, __att_pokestop_type, __var_player_after, __var_pokestop_after);

                return __C_result;
    }
 /**
  * Reads positions 1 to 10 of the record and skips position 0. Each text field must be a String or
  * null, or the cast throws ClassCastException, and a record shorter than 11 elements throws
  * ArrayIndexOutOfBoundsException.
  */
 public Document make(Object[] __record) {
         String operation=(String)__record[1];
        String operation_type=(String)__record[2];
        // Position 3 is converted by the inherited toInt rather than cast.
        Integer time=toInt(__record[3]);
        String player_before=(String)__record[4];
        String player_type=(String)__record[5];
        String team=(String)__record[6];
        String pokestop_before=(String)__record[7];
        String pokestop_type=(String)__record[8];
        String player_after=(String)__record[9];
        String pokestop_after=(String)__record[10];
        return make(operation, operation_type, time, player_before , player_type, team, pokestop_before , pokestop_type, player_after , pokestop_after);
        }

     /**
      * Uses the same record layout as make(Object[]) and forwards the values to the processor
      * overload.
      */
     public <T> T make(Object[] __record, Pg_ballcollectingBuilderInterface<T> _processor) {
         String operation=(String)__record[1];
        String operation_type=(String)__record[2];
        Integer time=toInt(__record[3]);
        String player_before=(String)__record[4];
        String player_type=(String)__record[5];
        String team=(String)__record[6];
        String pokestop_before=(String)__record[7];
        String pokestop_type=(String)__record[8];
        String player_after=(String)__record[9];
        String pokestop_after=(String)__record[10];
        return make(operation, operation_type, time, player_before , player_type, team, pokestop_before , pokestop_type, player_after , pokestop_after, _processor);
        }


     /**
      * Each field is set to the string of its own record position, for example player_before is
      * "4" and pokestop_after is "10", and time is null. These strings pass through the same
      * namespace conversion before reaching the processor.
      */
     public <T>  T make(Pg_ballcollectingBuilderInterface<T> _processor) {
        String operation="1";
        String operation_type="2";
        Integer time=null;
        String player_before="4";
        String player_type="5";
        String team="6";
        String pokestop_before="7";
        String pokestop_type="8";
        String player_after="9";
        String pokestop_after="10";
        return make(operation, operation_type, time, player_before , player_type, team, pokestop_before , pokestop_type, player_after , pokestop_after, _processor);
}
}
