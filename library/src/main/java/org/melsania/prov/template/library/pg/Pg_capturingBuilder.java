/*
 * Turns one capturing event, an operation that uses a player and a pokemon in their before state
 * and generates them in their after state, into a PROV document, or hands the same values to a
 * caller's processor. The make overloads take strings or a flat Object[] record, resolve prefixed
 * strings to qualified names through a namespace filled from getVariableMap, and then call
 * generator or the processor. generator puts entities, one activity and the relations between them
 * into a single named bundle. propagateTypes links before-state record slots to after-state slots
 * in maps the caller owns. pf and the constructor-built names are shared by every call.
 */
package org.melsania.prov.template.library.pg;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import org.apache.commons.text.StringSubstitutor;
import org.melsania.prov.client.Builder;
import org.melsania.prov.model.Document;
import org.melsania.prov.model.Namespace;
import org.melsania.prov.model.ProvFactory;
import org.melsania.prov.model.ProvUtilities;
import org.melsania.prov.model.QualifiedName;
import org.melsania.prov.model.ValueConverter;
import org.melsania.prov.model.interop.Formats;
import org.melsania.prov.template.expander.ExpandAction;

public class Pg_capturingBuilder extends org.melsania.prov.template.log2prov.FileBuilder implements  org.melsania.prov.template.log2prov.interfaces.ProxyClientAccessorInterface {

    /**
     * Single factory for every qualified name, attribute, statement, bundle and document this
     * builder creates; vc is built from it too, so all objects come from one factory.
     */
    private final ProvFactory pf;

    /**
     * Built from pf; generator asks it for the XSD type of each non-null attribute value it
     * attaches.
     */
    private final ValueConverter vc;

    /**
     * Names built once in the constructor from a namespace URI, local part and prefix; generator
     * uses prov:type and pgo:team as attribute keys, prov:role as the role key with pgo:Player,
     * pgo:Pokemon, pgo:Picker or pgo:Picked as its value, and prov:QUALIFIED_NAME as that value's
     * type.
     */
    public final QualifiedName _Q_pgo_Picker;
    public final QualifiedName _Q_bn_n0;
    public final QualifiedName _Q_prov_QUALIFIED_NAME;
    public final QualifiedName _Q_prov_label;
    public final QualifiedName _Q_pgo_team;
    public final QualifiedName _Q_pgo_Pokemon;
    public final QualifiedName _Q_prov_role;
    public final QualifiedName _Q_bn_n1;
    public final QualifiedName _Q_bn_n3;
    public final QualifiedName _Q_prov_type;
    public final QualifiedName _Q_pgo_Picked;
    public final QualifiedName _Q_pgo_Player;
    public final QualifiedName _Q_bn_n2;

    /**
     * Takes the factory all later calls use; no name field reads another, so the order of the
     * assignments below does not matter.
     */
    public Pg_capturingBuilder(ProvFactory pf) {
        this.pf=pf;
        this._Q_bn_n3= pf.newQualifiedName("http://melsania.org/blank#", "n3", "bn");
        this._Q_prov_type= pf.newQualifiedName("http://www.w3.org/ns/prov#", "type", "prov");
        this._Q_pgo_Picker= pf.newQualifiedName("http://sociam.org/pokemongo#", "Picker", "pgo");
        this._Q_bn_n1= pf.newQualifiedName("http://melsania.org/blank#", "n1", "bn");
        this._Q_prov_QUALIFIED_NAME= pf.newQualifiedName("http://www.w3.org/ns/prov#", "QUALIFIED_NAME", "prov");
        this._Q_pgo_Player= pf.newQualifiedName("http://sociam.org/pokemongo#", "Player", "pgo");
        this._Q_prov_role= pf.newQualifiedName("http://www.w3.org/ns/prov#", "role", "prov");
        this._Q_pgo_Pokemon= pf.newQualifiedName("http://sociam.org/pokemongo#", "Pokemon", "pgo");
        this._Q_pgo_team= pf.newQualifiedName("http://sociam.org/pokemongo#", "team", "pgo");
        this._Q_bn_n2= pf.newQualifiedName("http://melsania.org/blank#", "n2", "bn");
        this._Q_pgo_Picked= pf.newQualifiedName("http://sociam.org/pokemongo#", "Picked", "pgo");
        this._Q_prov_label= pf.newQualifiedName("http://www.w3.org/ns/prov#", "label", "prov");
        this._Q_bn_n0= pf.newQualifiedName("http://melsania.org/blank#", "n0", "bn");
        this.vc = new ValueConverter(pf);
        // Runs last, so the object passed to register already has every final field assigned.
        register(this);
    }


    /**
     * Writes the event into a new document holding one named bundle. Each of the six names may be
     * null: a null entity is left out together with every relation that names it, a null operation
     * drops the activity and both used statements, and the four Object values become attributes
     * only when non-null. Example: with only operation and player_before given, the bundle gets
     * the activity, the player_before entity and one used statement with role pgo:Player, nothing
     * more.
     */
    public org.melsania.prov.model.Document generator(org.melsania.prov.model.QualifiedName pokemon_after, org.melsania.prov.model.QualifiedName player_after, org.melsania.prov.model.QualifiedName pokemon_before, org.melsania.prov.model.QualifiedName operation, org.melsania.prov.model.QualifiedName b, org.melsania.prov.model.QualifiedName player_before, java.lang.Object operation_type, java.lang.Object team, java.lang.Object pokemon_type, java.lang.Object player_type) {

        // Typed null passed as the identifier of every relation below, so none of the used,
        // wasGeneratedBy or wasDerivedFrom statements gets an id.
        final QualifiedName nullqn=null;
        Collection<org.melsania.prov.model.Attribute> attrs=null;
        
        org.melsania.prov.model.Document __C_document=pf.newDocument();
        // A missing bundle name is replaced by a UUID-based one from ExpandAction, so the bundle
        // is always named; both Document-returning make overloads pass null here.
        if (b==null){
            b=ExpandAction.getUUIDQualifiedName2(pf);
        }
        // All statements go into this bundle, not at document level; the bundle is added to the
        // document first and filled afterwards through b_.getStatement().
        org.melsania.prov.model.Bundle b_=pf.newNamedBundle(b,pf.newNamespace(),null);
        __C_document.getStatementOrBundle().add(b_);
        // A new list is started before each statement so each one gets only the attributes
        // collected for it.
        attrs=new LinkedList<org.melsania.prov.model.Attribute>();

        // pokemon_type, when set, becomes prov:type with the XSD type vc derives from its value;
        // the same value types both pokemon_after and pokemon_before.
        if (pokemon_type!=null)
            attrs.add(pf.newAttribute(_Q_prov_type,  pokemon_type,vc.getXsdType(pokemon_type)));
        
        // The entity is added only when its id is given; its attribute list is built either way
        // and then dropped.
        if (pokemon_after!=null) b_.getStatement().add(pf.newEntity(pokemon_after,attrs));
        
        attrs=new LinkedList<org.melsania.prov.model.Attribute>();

        if (player_type!=null)
            attrs.add(pf.newAttribute(_Q_prov_type,  player_type,vc.getXsdType(player_type)));
        
        // Player entities carry prov:type and then pgo:team, each only when non-null; before and
        // after players get the same two values.
        if (team!=null)
            attrs.add(pf.newAttribute(_Q_pgo_team,  team,vc.getXsdType(team)));
        
        if (player_after!=null) b_.getStatement().add(pf.newEntity(player_after,attrs));
        
        attrs=new LinkedList<org.melsania.prov.model.Attribute>();

        if (pokemon_type!=null)
            attrs.add(pf.newAttribute(_Q_prov_type,  pokemon_type,vc.getXsdType(pokemon_type)));
        
        if (pokemon_before!=null) b_.getStatement().add(pf.newEntity(pokemon_before,attrs));
        
        attrs=new LinkedList<org.melsania.prov.model.Attribute>();

        if (player_type!=null)
            attrs.add(pf.newAttribute(_Q_prov_type,  player_type,vc.getXsdType(player_type)));
        
        if (team!=null)
            attrs.add(pf.newAttribute(_Q_pgo_team,  team,vc.getXsdType(team)));
        
        if (player_before!=null) b_.getStatement().add(pf.newEntity(player_before,attrs));
        
        attrs=new LinkedList<org.melsania.prov.model.Attribute>();

        if (operation_type!=null)
            attrs.add(pf.newAttribute(_Q_prov_type,  operation_type,vc.getXsdType(operation_type)));
        
        // The activity has no start or end time, only its optional prov:type attribute.
        if (operation!=null) b_.getStatement().add(pf.newActivity(operation,null,null,attrs));
        
        attrs=new LinkedList<org.melsania.prov.model.Attribute>();

        // The role attribute is added before the checks; the nested ifs add the used statement
        // only when both operation and player_before are non-null.
        attrs.add(pf.newAttribute(_Q_prov_role, _Q_pgo_Player, _Q_prov_QUALIFIED_NAME));
        if (operation!=null)
        if (player_before!=null) b_.getStatement().add(pf.newUsed(nullqn,operation,player_before,null,attrs));
        
        attrs=new LinkedList<org.melsania.prov.model.Attribute>();

        attrs.add(pf.newAttribute(_Q_prov_role, _Q_pgo_Pokemon, _Q_prov_QUALIFIED_NAME));
        if (operation!=null)
        if (pokemon_before!=null) b_.getStatement().add(pf.newUsed(nullqn,operation,pokemon_before,null,attrs));
        
        attrs=new LinkedList<org.melsania.prov.model.Attribute>();

        
        // wasGeneratedBy here depends only on player_after being non-null; operation is passed as
        // given, null included, with role pgo:Picker.
        attrs.add(pf.newAttribute(_Q_prov_role, _Q_pgo_Picker, _Q_prov_QUALIFIED_NAME));
        if (player_after!=null) b_.getStatement().add(pf.newWasGeneratedBy(nullqn,player_after,operation,null,attrs));
        
        attrs=new LinkedList<org.melsania.prov.model.Attribute>();

        
        attrs.add(pf.newAttribute(_Q_prov_role, _Q_pgo_Picked, _Q_prov_QUALIFIED_NAME));
        if (pokemon_after!=null) b_.getStatement().add(pf.newWasGeneratedBy(nullqn,pokemon_after,operation,null,attrs));
        
        // Four derivations pair each after entity with each before entity, with operation in the
        // activity slot, the other ids nullqn and no attributes; each needs both of its entities
        // non-null.
        if (player_after!=null)
        if (player_before!=null) b_.getStatement().add(pf.newWasDerivedFrom(nullqn,player_after,player_before,operation,nullqn,nullqn,null));
        
        if (player_after!=null)
        if (pokemon_before!=null) b_.getStatement().add(pf.newWasDerivedFrom(nullqn,player_after,pokemon_before,operation,nullqn,nullqn,null));
        
        if (pokemon_after!=null)
        if (player_before!=null) b_.getStatement().add(pf.newWasDerivedFrom(nullqn,pokemon_after,player_before,operation,nullqn,nullqn,null));
        
        if (pokemon_after!=null)
        if (pokemon_before!=null) b_.getStatement().add(pf.newWasDerivedFrom(nullqn,pokemon_after,pokemon_before,operation,nullqn,nullqn,null));
        
        // Called last so it works on the finished document with every statement in place.
        new ProvUtilities().updateNamespaces(__C_document);
        return __C_document;
    }




    /**
     * Template name; the same string heads every array that Pg_capturingBuilderTypedRecord
     * returns.
     */
    public String getName() {
        return "pg_capturing";
    }

    public String getFullyQualifiedName() {
        return "org.melsania.prov.template.library.pg.PgCapturing";
    }

    @Override
    public Builder getClientBuilder() {
        // Each call returns a new instance of the client-side builder of the same simple name in
        // the client.common package.
        return new org.melsania.prov.template.library.pg.client.common.Pg_capturingBuilder();
    }




    /**
     * Creates a new type manager on every call, passing pf and the five maps and converter tables
     * through unchanged.
     */
    public org.melsania.prov.template.library.pg.Pg_capturingBuilderTypeManagement  getTypeManager(Map<QualifiedName, Set<String>>      knownTypeMap,    Map<QualifiedName, Set<String>>      unknownTypeMap,         Map<String,Map<String,BiFunction<Object,String,Collection<String>>>> propertyConverters,   Map<QualifiedName, Collection<String>> idata, Map<String,Map<String,BiFunction<Object,String,Collection<String>>>> idataConverters) {
        return new org.melsania.prov.template.library.pg.Pg_capturingBuilderTypeManagement(pf,knownTypeMap,unknownTypeMap, propertyConverters,idata, idataConverters);
    }



    /**
     * The returned processor, given to make, yields a record with the same slot numbers that
     * make(Object[]) reads and propagateTypes uses.
     */
    public org.melsania.prov.template.library.pg.Pg_capturingBuilderTypedRecord getTypedRecord() {
        return new org.melsania.prov.template.library.pg.Pg_capturingBuilderTypedRecord();
    }

















    /**
     * Links each before entity to each after entity, four pairs in all, through propagateTypes_n;
     * the constants 9 and -1 are stored unchanged in every entry as the generic and specific
     * relation values.
     */
    public void propagateTypes(Object[] record, Map<String, Integer> mapLevelN, Map<String, Collection<int[]>> mapLevelNP1, Map<String,Integer> mapLevel0,  Map<String, Integer> uniqId) {
        
        // record positions: 4 = player_before, 7 = pokemon_before, 11 = player_after, 12 = pokemon_after
        propagateTypes_n(record, mapLevelN, mapLevelNP1,  4, 11, 9, -1, uniqId);
        propagateTypes_n(record, mapLevelN, mapLevelNP1,  4, 12, 9, -1, uniqId);
        propagateTypes_n(record, mapLevelN, mapLevelNP1,  7, 12, 9, -1, uniqId);
        propagateTypes_n(record, mapLevelN, mapLevelNP1,  7, 11, 9, -1, uniqId);
        
    }

    
    /**
     * For one pair of record slots: if the entry at count has a URI that mapLevelN gives a level
     * for, and the entry at successor is non-null, appends {successor, genericRelation,
     * specificRelation, level, count, uniqId of the count URI or -1} to the list under the
     * successor's URI in mapLevelNP1. Both slots must hold a QualifiedName or null, else the cast
     * throws. Example: record[4] with URI u at level 2, u absent from uniqId, record[11] with URI
     * v: mapLevelNP1[v] gains {11, 9, -1, 2, 4, -1}.
     */
    public void propagateTypes_n(Object[] record, Map<String, Integer> mapLevelN, Map<String, Collection<int[]>> mapLevelNP1,
                                 Integer count, int successor, int genericRelation, int specificRelation,
                                 Map<String, Integer> uniqId) {
        
        // Nothing is recorded when the predecessor slot is null or its URI has no level in
        // mapLevelN.
        if (record[count] != null) {
            String uri=((QualifiedName)record[count]).getUri();
            Integer in_type = mapLevelN.get(uri);
            if (in_type !=null) {
                if (record[successor] != null) {
                    String uri2=((QualifiedName)record[successor]).getUri();
                    // Creates the list for a URI on first sight; later calls append, so one
                    // successor collects entries from several predecessors and a repeated call
                    // adds a duplicate entry.
                    mapLevelNP1.computeIfAbsent(uri2, k -> new LinkedList<>());
                    mapLevelNP1.get(uri2).add(new int[]{successor, genericRelation, specificRelation,  in_type, count, uniqId.getOrDefault(uri, -1)});
                }
            }
            
        }
        
    }

    
            



    /**
     * Loads a framework at run time, builds the example once through generator with example.org
     * names and once through make with pgo-prefixed strings, and prints each document as PROV-N to
     * standard output.
     */
    public static void main(String[] args) {
        org.melsania.prov.model.interop.Framework fr=org.melsania.prov.model.interop.Framework.dynamicLoad();
        org.melsania.prov.model.ProvFactory pf=fr.getFactory();
        Pg_capturingBuilder me=new Pg_capturingBuilder(pf);

        QualifiedName __var_pokemon_after;
        QualifiedName __var_player_after;
        QualifiedName __var_pokemon_before;
        QualifiedName __var_operation;
        QualifiedName __var_b;
        QualifiedName __var_player_before;
        org.melsania.prov.model.Document document;
        __var_pokemon_after= pf.newQualifiedName("http://example.org/", "pokemon_after", "ex");
        __var_player_after= pf.newQualifiedName("http://example.org/", "player_after", "ex");
        __var_pokemon_before= pf.newQualifiedName("http://example.org/", "pokemon_before", "ex");
        __var_operation= pf.newQualifiedName("http://example.org/", "operation", "ex");
        __var_b= pf.newQualifiedName("http://example.org/", "b", "ex");
        __var_player_before= pf.newQualifiedName("http://example.org/", "player_before", "ex");


        // Plain strings here, so vc picks their XSD type; make instead turns values of these kinds
        // into qualified names.
        String __att_operation_type="test2_operation_type";
        String __att_team="test2_team";
        String __att_pokemon_type="test2_pokemon_type";
        String __att_player_type="test2_player_type";
        document=me.generator(__var_pokemon_after, __var_player_after, __var_pokemon_before, __var_operation, __var_b, __var_player_before, __att_operation_type, __att_team, __att_pokemon_type, __att_player_type);

        fr.writeDocument(System.out, document, Formats.ProvFormat.PROVN);

        // Arguments follow make's order: operation, operation_type, time 2, player_before,
        // player_type, team, pokemon_before, pokemon_type, species 8, strength 9, player_after,
        // pokemon_after.
        document=me.make("pgo:op123","pgo:OpType",2,"pgo:playerbefore34","pgo:PlayerType","pgo:team123","pgo:pokemonbefore12","pgo:pokemonType",8,9,"pgo:playerafter34","pgo:pokemonafter12");

        fr.writeDocument(System.out, document, Formats.ProvFormat.PROVN);
    }

    




    /**
     * Resolves each string through a namespace built from getVariableMap and passes the resulting
     * names to generator with a null bundle name. A null string stays null, so generator leaves
     * out the matching entity, activity or attribute.
     */
    public Document make(
                         String operation,
                         String operation_type,
                         java.lang.Integer time,
                         String player_before,
                         String player_type,
                         String team,
                         String pokemon_before,
                         String pokemon_type,
                         java.lang.Integer species,
                         java.lang.Integer strength,
                         String player_after,
                         String pokemon_after
                         ) {
        Document __C_document=null;
        Namespace __C_ns = new Namespace();
        // Each prefix URI is written as ${name_ns} and filled from getVariableMap; with the
        // Commons Text defaults a variable missing from the map leaves the ${...} text in place.
        StringSubstitutor subst = new StringSubstitutor(getVariableMap());
        
        // Only the prefixes registered here are available to stringToQualifiedName, so "pgo:op123"
        // becomes local name op123 under the URI registered for pgo.
        __C_ns.register("prov", subst.replace("${prov_ns}"));
        __C_ns.register("uuid", subst.replace("${uuid_ns}"));
        __C_ns.register("var", subst.replace("${var_ns}"));
        __C_ns.register("vargen", subst.replace("${vargen_ns}"));
                                
        __C_ns.register("xsd", subst.replace("${xsd_ns}"));
        __C_ns.register("pgo", subst.replace("${pgo_ns}"));
        __C_ns.register("game", subst.replace("${game_ns}"));
        
                                QualifiedName __var_pokemon_after;
        QualifiedName __var_player_after;
        QualifiedName __var_pokemon_before;
        QualifiedName __var_operation;
        QualifiedName b;
        QualifiedName __var_player_before;

        // Null inputs stay null rather than going through stringToQualifiedName.
        __var_pokemon_after = ((pokemon_after==null) ? null : __C_ns.stringToQualifiedName(""+pokemon_after,pf));
        __var_player_after = ((player_after==null) ? null : __C_ns.stringToQualifiedName(""+player_after,pf));
        __var_pokemon_before = ((pokemon_before==null) ? null : __C_ns.stringToQualifiedName(""+pokemon_before,pf));
        __var_operation = ((operation==null) ? null : __C_ns.stringToQualifiedName(""+operation,pf));
        // Left null so generator names the bundle with a fresh UUID on every call.
        b = null;
        __var_player_before = ((player_before==null) ? null : __C_ns.stringToQualifiedName(""+player_before,pf));


        QualifiedName __att_operation_type;
        QualifiedName __att_team;
        QualifiedName __att_pokemon_type;
        QualifiedName __att_player_type;

        // Type and team values also become qualified names, so generator stores them as names
        // rather than text; "pgo:team123" yields a pgo-prefixed name.
        __att_operation_type = ((operation_type==null) ? null : __C_ns.stringToQualifiedName(""+operation_type,pf));
        __att_team = ((team==null) ? null : __C_ns.stringToQualifiedName(""+team,pf));
        __att_pokemon_type = ((pokemon_type==null) ? null : __C_ns.stringToQualifiedName(""+pokemon_type,pf));
        __att_player_type = ((player_type==null) ? null : __C_ns.stringToQualifiedName(""+player_type,pf));
        
        
                                
        // generator takes a different argument order from make: pokemon_after, player_after,
        // pokemon_before, operation, b, player_before, then operation_type, team, pokemon_type and
        // player_type.
        __C_document=generator(__var_pokemon_after, __var_player_after, __var_pokemon_before, __var_operation, b, __var_player_before, __att_operation_type, __att_team, __att_pokemon_type, __att_player_type);
        return __C_document;
    }


    /**
     * Resolves names exactly as the Document overload does, but passes them to processor.call in
     * make's own parameter order, with time, species and strength as the raw Integers, and returns
     * whatever call returns.
     */
    public <T> T make(
                      String operation,
                      String operation_type,
                      java.lang.Integer time,
                      String player_before,
                      String player_type,
                      String team,
                      String pokemon_before,
                      String pokemon_type,
                      java.lang.Integer species,
                      java.lang.Integer strength,
                      String player_after,
                      String pokemon_after, 
                      Pg_capturingBuilderInterface<T> processor) {
        T __C_result=null;
        Namespace __C_ns = new Namespace();
        StringSubstitutor subst = new StringSubstitutor(getVariableMap());
        
        __C_ns.register("prov", subst.replace("${prov_ns}"));
        __C_ns.register("uuid", subst.replace("${uuid_ns}"));
        __C_ns.register("var", subst.replace("${var_ns}"));
        __C_ns.register("vargen", subst.replace("${vargen_ns}"));
                                
        __C_ns.register("xsd", subst.replace("${xsd_ns}"));
        __C_ns.register("pgo", subst.replace("${pgo_ns}"));
        __C_ns.register("game", subst.replace("${game_ns}"));
        
                                QualifiedName __var_pokemon_after;
        QualifiedName __var_player_after;
        QualifiedName __var_pokemon_before;
        QualifiedName __var_operation;
        QualifiedName b;
        QualifiedName __var_player_before;

        __var_pokemon_after = ((pokemon_after==null) ? null : __C_ns.stringToQualifiedName(""+pokemon_after,pf));
        __var_player_after = ((player_after==null) ? null : __C_ns.stringToQualifiedName(""+player_after,pf));
        __var_pokemon_before = ((pokemon_before==null) ? null : __C_ns.stringToQualifiedName(""+pokemon_before,pf));
        __var_operation = ((operation==null) ? null : __C_ns.stringToQualifiedName(""+operation,pf));
        b = null;
        __var_player_before = ((player_before==null) ? null : __C_ns.stringToQualifiedName(""+player_before,pf));


        QualifiedName __att_operation_type;
        QualifiedName __att_team;
        QualifiedName __att_pokemon_type;
        QualifiedName __att_player_type;

        __att_operation_type = ((operation_type==null) ? null : __C_ns.stringToQualifiedName(""+operation_type,pf));
        __att_team = ((team==null) ? null : __C_ns.stringToQualifiedName(""+team,pf));
        __att_pokemon_type = ((pokemon_type==null) ? null : __C_ns.stringToQualifiedName(""+pokemon_type,pf));
        __att_player_type = ((player_type==null) ? null : __C_ns.stringToQualifiedName(""+player_type,pf));
        
        
                                
                                
        __C_result=processor.call(__var_operation, __att_operation_type, time, __var_player_before, __att_player_type, __att_team, __var_pokemon_before, __att_pokemon_type, species, strength, __var_player_after, __var_pokemon_after);
        return __C_result;
    }


    /**
     * Reads a record laid out as 0 template name, 1 operation, 2 operation_type, 3 time, 4
     * player_before, 5 player_type, 6 team, 7 pokemon_before, 8 pokemon_type, 9 species, 10
     * strength, 11 player_after, 12 pokemon_after; slot 0 is not read. Text slots must hold a
     * String or null, else the cast throws, and the three number slots go through toInt.
     */
    public Document make(Object[] __record) {
          
                           String    operation=(String)__record[1];
                           String    operation_type=(String)__record[2];
                           java.lang.Integer    time=toInt(__record[3]);
                           String    player_before=(String)__record[4];
                           String    player_type=(String)__record[5];
                           String    team=(String)__record[6];
                           String    pokemon_before=(String)__record[7];
                           String    pokemon_type=(String)__record[8];
                           java.lang.Integer    species=toInt(__record[9]);
                           java.lang.Integer    strength=toInt(__record[10]);
                           String    player_after=(String)__record[11];
                           String    pokemon_after=(String)__record[12];
                               
        return make(operation,operation_type,time,player_before,player_type,team,pokemon_before,pokemon_type,species,strength,player_after,pokemon_after);
    }


    /**
     * Reads the same slots as make(Object[]) but hands the values to the processor instead of
     * generator.
     */
    public <T> T make(Object[] __record, Pg_capturingBuilderInterface<T> _processor) {
                           String    operation=(String)__record[1];
                           String    operation_type=(String)__record[2];
                           java.lang.Integer    time=toInt(__record[3]);
                           String    player_before=(String)__record[4];
                           String    player_type=(String)__record[5];
                           String    team=(String)__record[6];
                           String    pokemon_before=(String)__record[7];
                           String    pokemon_type=(String)__record[8];
                           java.lang.Integer    species=toInt(__record[9]);
                           java.lang.Integer    strength=toInt(__record[10]);
                           String    player_after=(String)__record[11];
                           String    pokemon_after=(String)__record[12];
                               
        return make(operation,operation_type,time,player_before,player_type,team,pokemon_before,pokemon_type,species,strength,player_after,pokemon_after, _processor);
    }

    /**
     * Calls the processor with placeholder values: each text field is the decimal string of its
     * slot in make(Object[]), e.g. operation "1" and pokemon_after "12", and time, species and
     * strength are null; the strings then go through the same name resolution.
     */
    public <T> T make(Pg_capturingBuilderInterface<T> _processor) {
        
                           String    operation="1";
                           String    operation_type="2";
                           java.lang.Integer    time=null;
                           String    player_before="4";
                           String    player_type="5";
                           String    team="6";
                           String    pokemon_before="7";
                           String    pokemon_type="8";
                           java.lang.Integer    species=null;
                           java.lang.Integer    strength=null;
                           String    player_after="11";
                           String    pokemon_after="12";
                               
        return make(operation,operation_type,time,player_before,player_type,team,pokemon_before,pokemon_type,species,strength,player_after,pokemon_after, _processor);
    }

 

    

}
