/*
 * Collects type and attribute data for up to five nodes of one call: an operation, plus a player
 * and a pokestop, each in a before and an after version. Nodes are handled in a fixed order:
 * player_after, pokestop_after, player_before, pokestop_before, operation. For each non-null node,
 * the registered property converters first write into unknownTypeMap. An idata converter map is
 * then chosen and its pairs are merged into idata. Only after all nodes have been handled does a
 * final pass add the base PROV type to knownTypeMap and the raw type URI to unknownTypeMap. Null
 * nodes are skipped entirely, so a call where all five are null leaves every map unchanged.
 */
package org.melsania.prov.template.library.pg;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import org.apache.commons.lang3.tuple.Pair;
import org.melsania.prov.model.ProvFactory;
import org.melsania.prov.model.QualifiedName;
import org.melsania.prov.template.log2prov.interfaces.TriFunction;

/**
 * Type-management builder: each call records, per node name, the PROV base types in knownTypeMap,
 * other type strings in unknownTypeMap, and converter-produced attribute values in idata. These three
 * maps are the caller's own instances, written in place and never replaced, so their contents grow
 * across calls and are read back by whoever passed them in.
 */
public class Pg_ballcollectingBuilderTypeManagement<T> implements Pg_ballcollectingBuilderInterface<T> {

    
    private ProvFactory pf;

    
    /**
     * Maps each node to its base PROV types. call only ever adds the prov#Entity or prov#Activity
     * URI here, never a converter result.
     */
    private Map<QualifiedName, Set<String>> knownTypeMap;
    /**
     * Maps each node to every other type string. It receives property-converter output for both
     * prov#type and the team property, plus each node's raw type URI, all mixed into one set per
     * node.
     */
    private Map<QualifiedName, Set<String>> unknownTypeMap;
    /**
     * Outer key is a base type URI: call looks up only prov#Entity and prov#Activity. Inner key is
     * a property URI. Each function takes the property value and the node's URI and returns
     * strings to add to unknownTypeMap.
     */
    private Map<String, Map<String, BiFunction<Object, String, Collection<String>>>>
        propertyConverters;
    /**
     * Maps node to attribute name to values. Inner collections that call creates are HashSets, so
     * a value that is merged twice under the same name is kept only once.
     */
    private Map<QualifiedName,Map<String,Collection<String>>> idata;
    /**
     * Outer key is either a node's own type URI or a base type URI. Inner key is a property URI.
     * Each function takes the value, the node URI and the property URI, and returns (attribute
     * name, values) pairs that are merged into idata.
     */
    private Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String,
    Collection<String>>>>>>
        idataConverters;


    /**
     * Stores the caller's map references as given, without copying or null checks. call
     * dereferences the two converter tables and the three result maps whenever a relevant node is
     * non-null, so all of them must be non-null by the first such call.
     */
    public Pg_ballcollectingBuilderTypeManagement(ProvFactory pf, Map<QualifiedName, Set<String>> knownTypeMap,
                                                  Map<QualifiedName,
            Set<String>> unknownTypeMap, Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> propertyConverters, Map<QualifiedName, Map<String, Collection<String>>> idata, Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>>> idataConverters) {
        this.knownTypeMap=knownTypeMap;
        this.unknownTypeMap=unknownTypeMap;
        this.propertyConverters=propertyConverters;
        this.idata=idata;
        this.idataConverters=idataConverters;
        this.pf=pf;
    }

    /**
     * Returns null in every case, so the result of T is never produced here. The only effect is
     * the growth of knownTypeMap, unknownTypeMap and idata. player_type and team are shared by
     * both player nodes, and pokestop_type by both pokestop nodes, so a before node and an after
     * node receive the same converted values.
     */
    @Override
    public T call (QualifiedName operation, QualifiedName operation_type, Object time, QualifiedName player_before, QualifiedName player_type, QualifiedName team, QualifiedName pokestop_before, QualifiedName pokestop_type, QualifiedName player_after, QualifiedName pokestop_after) {
        // Property-converter step for player_after. Entity converters are found by the fixed
        // prov#Entity key, never by the player's own type.
        if (player_after!=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> entityConverters = propertyConverters.get(
                    "http://www.w3.org/ns/prov#Entity");
            if (entityConverters!=null) {
                BiFunction<Object, String, Collection<String>> typeConverter = entityConverters.get("http://www.w3.org/ns/prov#type");
                if (typeConverter!=null) {
                    // The entry is created as soon as the converter is registered, even if
                    // player_type is null. The node then ends up with an empty set rather than no
                    // key.
                    unknownTypeMap.computeIfAbsent(player_after, k -> new HashSet<String>());
                    if (player_type!=null) {
                        // Each converter must return a non-null collection. addAll on a null
                        // result throws, which aborts the rest of call with earlier nodes already
                        // written.
                        unknownTypeMap.get(player_after).addAll(typeConverter.apply(player_type, player_after.getUri()));
                    }
                }
                // Team values are converted by their own function but land in the same
                // unknownTypeMap set as the type strings. After this step they cannot be told
                // apart from type strings by key.
                BiFunction<Object, String, Collection<String>> teamConverter = entityConverters.get("http://sociam.org/pokemongo#team");
                if (teamConverter!=null) {
                    unknownTypeMap.computeIfAbsent(player_after, k -> new HashSet<String>());
                    if (team!=null) {
                        unknownTypeMap.get(player_after).addAll(teamConverter.apply(team, player_after.getUri()));
                    }
                }
            }
        }
        // idata step for player_after. It runs whether or not the property step above found any
        // converters.
        if (player_after!=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> iconverters =
                    null;
            // The map registered for the player's own type URI is preferred over the base Entity
            // map.
            if (iconverters==null && player_type!=null) {
                    iconverters = idataConverters.get(player_type.getUri());
            }
            // The fallback happens only when there is no type-specific map at all. If a
            // type-specific map exists but lacks, say, the id converter, the Entity map is not
            // consulted for that property. Example: with a map for type U holding only prov#type,
            // a player of type U gets no team or id data even if the Entity map has those
            // converters.
            if (iconverters==null) {
                iconverters = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }
            if (iconverters !=null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> itypeConverter = iconverters.get(
                        "http://www.w3.org/ns/prov#type");
                if (itypeConverter!=null) {
                    // As above, the node gets an empty inner map as soon as this converter exists,
                    // even when player_type is null and nothing is merged.
                    idata.computeIfAbsent(player_after, k -> new HashMap<String, Collection<String>>());
                    if (player_type!=null) {
                        Collection<Pair<String, Collection<String>>> pairs = itypeConverter.apply(player_type,
                                player_after.getUri(), "http://www.w3.org/ns/prov#type");
                        // Pairs are merged by name, not replaced. Example: pairs (a,[x]) and
                        // (a,[y]) leave idata[node][a] = {x, y}, and a later call adding (a,[x])
                        // again changes nothing. The converter must not return null, or forEach
                        // throws.
                        pairs.forEach(p2 -> {
                            idata.get(player_after).computeIfAbsent(p2.getLeft(), k -> new HashSet<String>());
                            idata.get(player_after).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // Team attributes are looked up only for the two player nodes. The pokestop blocks
                // below have no team step.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> iteamConverter = iconverters.get(
                        "http://sociam.org/pokemongo#team");
                if (iteamConverter!=null) {
                    idata.computeIfAbsent(player_after, k -> new HashMap<String, Collection<String>>());
                    if (team!=null) {
                        Collection<Pair<String, Collection<String>>> pairs = iteamConverter.apply(team,
                                player_after.getUri(), "http://sociam.org/pokemongo#team");
                        pairs.forEach(p2 -> {
                            idata.get(player_after).computeIfAbsent(p2.getLeft(), k -> new HashSet<String>());
                            idata.get(player_after).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // Unlike the type and team converters, the id converter receives the node's own
                // QualifiedName as the value. Its output therefore depends only on the node, not
                // on any other argument.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> iidConverter = iconverters.get(
                        "http://melsania.org/prov/extension#id");
                if (iidConverter!=null) {
                    idata.computeIfAbsent(player_after, k -> new HashMap<String, Collection<String>>());
                    if (player_after!=null) {
                        Collection<Pair<String, Collection<String>>> pairs = iidConverter.apply(player_after,
                                player_after.getUri(), "http://melsania.org/prov/extension#id");
                        pairs.forEach(p2 -> {
                            idata.get(player_after).computeIfAbsent(p2.getLeft(), k -> new HashSet<String>());
                            idata.get(player_after).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // Property-converter step for pokestop_after. It uses the same prov#Entity table as the
        // players, but applies only the type converter, to pokestop_type.
        if (pokestop_after!=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> entityConverters = propertyConverters.get(
                    "http://www.w3.org/ns/prov#Entity");
            if (entityConverters!=null) {
                BiFunction<Object, String, Collection<String>> typeConverter = entityConverters.get("http://www.w3.org/ns/prov#type");
                if (typeConverter!=null) {
                    unknownTypeMap.computeIfAbsent(pokestop_after, k -> new HashSet<String>());
                    if (pokestop_type!=null) {
                        unknownTypeMap.get(pokestop_after).addAll(typeConverter.apply(pokestop_type, pokestop_after.getUri()));
                    }
                }
            }
        }
        // idata step for pokestop_after. The converter map is chosen by pokestop_type's URI,
        // falling back to the Entity map, exactly as for the players.
        if (pokestop_after!=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> iconverters =
                    null;
            if (iconverters==null && pokestop_type!=null) {
                    iconverters = idataConverters.get(pokestop_type.getUri());
            }
            if (iconverters==null) {
                iconverters = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }
            if (iconverters !=null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> itypeConverter = iconverters.get(
                        "http://www.w3.org/ns/prov#type");
                if (itypeConverter!=null) {
                    idata.computeIfAbsent(pokestop_after, k -> new HashMap<String, Collection<String>>());
                    if (pokestop_type!=null) {
                        Collection<Pair<String, Collection<String>>> pairs = itypeConverter.apply(pokestop_type,
                                pokestop_after.getUri(), "http://www.w3.org/ns/prov#type");
                        // Same merge-by-name rule as for the players: values for the same
                        // attribute name accumulate in one set per pokestop.
                        pairs.forEach(p2 -> {
                            idata.get(pokestop_after).computeIfAbsent(p2.getLeft(), k -> new HashSet<String>());
                            idata.get(pokestop_after).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> iidConverter = iconverters.get(
                        "http://melsania.org/prov/extension#id");
                // The pokestop's id data comes from its own name, so pokestop_before and
                // pokestop_after get separate id entries unless they are equal as map keys.
                if (iidConverter!=null) {
                    idata.computeIfAbsent(pokestop_after, k -> new HashMap<String, Collection<String>>());
                    if (pokestop_after!=null) {
                        Collection<Pair<String, Collection<String>>> pairs = iidConverter.apply(pokestop_after,
                                pokestop_after.getUri(), "http://melsania.org/prov/extension#id");
                        pairs.forEach(p2 -> {
                            idata.get(pokestop_after).computeIfAbsent(p2.getLeft(), k -> new HashSet<String>());
                            idata.get(pokestop_after).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // player_before repeats the player_after steps with the same player_type and team. If both
        // names are equal as map keys, their results merge into a single entry.
        if (player_before!=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> entityConverters = propertyConverters.get(
                    "http://www.w3.org/ns/prov#Entity");
            if (entityConverters!=null) {
                BiFunction<Object, String, Collection<String>> typeConverter = entityConverters.get("http://www.w3.org/ns/prov#type");
                if (typeConverter!=null) {
                    unknownTypeMap.computeIfAbsent(player_before, k -> new HashSet<String>());
                    if (player_type!=null) {
                        unknownTypeMap.get(player_before).addAll(typeConverter.apply(player_type, player_before.getUri()));
                    }
                }
                BiFunction<Object, String, Collection<String>> teamConverter = entityConverters.get("http://sociam.org/pokemongo#team");
                if (teamConverter!=null) {
                    unknownTypeMap.computeIfAbsent(player_before, k -> new HashSet<String>());
                    if (team!=null) {
                        unknownTypeMap.get(player_before).addAll(teamConverter.apply(team, player_before.getUri()));
                    }
                }
            }
        }
        // idata step for player_before. The converter map is chosen from player_type, so it is the
        // same map that player_after used in this call.
        if (player_before!=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> iconverters =
                    null;
            if (iconverters==null && player_type!=null) {
                    iconverters = idataConverters.get(player_type.getUri());
            }
            if (iconverters==null) {
                iconverters = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }
            if (iconverters !=null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> itypeConverter = iconverters.get(
                        "http://www.w3.org/ns/prov#type");
                if (itypeConverter!=null) {
                    idata.computeIfAbsent(player_before, k -> new HashMap<String, Collection<String>>());
                    if (player_type!=null) {
                        Collection<Pair<String, Collection<String>>> pairs = itypeConverter.apply(player_type,
                                player_before.getUri(), "http://www.w3.org/ns/prov#type");
                        pairs.forEach(p2 -> {
                            idata.get(player_before).computeIfAbsent(p2.getLeft(), k -> new HashSet<String>());
                            idata.get(player_before).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // The team value here is the same argument that was converted for player_after, so
                // both player nodes receive identical team attributes.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> iteamConverter = iconverters.get(
                        "http://sociam.org/pokemongo#team");
                if (iteamConverter!=null) {
                    idata.computeIfAbsent(player_before, k -> new HashMap<String, Collection<String>>());
                    if (team!=null) {
                        Collection<Pair<String, Collection<String>>> pairs = iteamConverter.apply(team,
                                player_before.getUri(), "http://sociam.org/pokemongo#team");
                        pairs.forEach(p2 -> {
                            idata.get(player_before).computeIfAbsent(p2.getLeft(), k -> new HashSet<String>());
                            idata.get(player_before).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> iidConverter = iconverters.get(
                        "http://melsania.org/prov/extension#id");
                if (iidConverter!=null) {
                    idata.computeIfAbsent(player_before, k -> new HashMap<String, Collection<String>>());
                    if (player_before!=null) {
                        Collection<Pair<String, Collection<String>>> pairs = iidConverter.apply(player_before,
                                player_before.getUri(), "http://melsania.org/prov/extension#id");
                        pairs.forEach(p2 -> {
                            idata.get(player_before).computeIfAbsent(p2.getLeft(), k -> new HashSet<String>());
                            idata.get(player_before).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // Property-converter step for pokestop_before, mirroring pokestop_after with the shared
        // pokestop_type.
        if (pokestop_before!=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> entityConverters = propertyConverters.get(
                    "http://www.w3.org/ns/prov#Entity");
            if (entityConverters!=null) {
                BiFunction<Object, String, Collection<String>> typeConverter = entityConverters.get("http://www.w3.org/ns/prov#type");
                if (typeConverter!=null) {
                    unknownTypeMap.computeIfAbsent(pokestop_before, k -> new HashSet<String>());
                    if (pokestop_type!=null) {
                        unknownTypeMap.get(pokestop_before).addAll(typeConverter.apply(pokestop_type, pokestop_before.getUri()));
                    }
                }
            }
        }
        // idata step for pokestop_before. It covers prov#type and id only, matching
        // pokestop_after.
        if (pokestop_before!=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> iconverters =
                    null;
            if (iconverters==null && pokestop_type!=null) {
                    iconverters = idataConverters.get(pokestop_type.getUri());
            }
            if (iconverters==null) {
                iconverters = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }
            if (iconverters !=null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> itypeConverter = iconverters.get(
                        "http://www.w3.org/ns/prov#type");
                if (itypeConverter!=null) {
                    idata.computeIfAbsent(pokestop_before, k -> new HashMap<String, Collection<String>>());
                    if (pokestop_type!=null) {
                        Collection<Pair<String, Collection<String>>> pairs = itypeConverter.apply(pokestop_type,
                                pokestop_before.getUri(), "http://www.w3.org/ns/prov#type");
                        pairs.forEach(p2 -> {
                            idata.get(pokestop_before).computeIfAbsent(p2.getLeft(), k -> new HashSet<String>());
                            idata.get(pokestop_before).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> iidConverter = iconverters.get(
                        "http://melsania.org/prov/extension#id");
                if (iidConverter!=null) {
                    idata.computeIfAbsent(pokestop_before, k -> new HashMap<String, Collection<String>>());
                    if (pokestop_before!=null) {
                        Collection<Pair<String, Collection<String>>> pairs = iidConverter.apply(pokestop_before,
                                pokestop_before.getUri(), "http://melsania.org/prov/extension#id");
                        pairs.forEach(p2 -> {
                            idata.get(pokestop_before).computeIfAbsent(p2.getLeft(), k -> new HashSet<String>());
                            idata.get(pokestop_before).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // The operation is the only node handled as an activity. Its property converters come from
        // the prov#Activity table, and only its type is converted.
        if (operation!=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> activityConverters = propertyConverters.get(
                    "http://www.w3.org/ns/prov#Activity");
            if (activityConverters!=null) {
                BiFunction<Object, String, Collection<String>> typeConverter = activityConverters.get("http://www.w3.org/ns/prov#type");
                if (typeConverter!=null) {
                    unknownTypeMap.computeIfAbsent(operation, k -> new HashSet<String>());
                    if (operation_type!=null) {
                        unknownTypeMap.get(operation).addAll(typeConverter.apply(operation_type, operation.getUri()));
                    }
                }
            }
        }
        if (operation!=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> iconverters =
                    null;
            // operation_type's URI selects a type-specific converter map first. This is the same
            // outer map used for entity types, so a type URI registered there applies to whichever
            // node carries it.
            if (iconverters==null && operation_type!=null) {
                    iconverters = idataConverters.get(operation_type.getUri());
            }
            if (iconverters==null) {
                // The fallback here is the Activity map, not the Entity map used for the other
                // four nodes.
                iconverters = idataConverters.get("http://www.w3.org/ns/prov#Activity");
            }
            if (iconverters !=null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> itypeConverter = iconverters.get(
                        "http://www.w3.org/ns/prov#type");
                if (itypeConverter!=null) {
                    idata.computeIfAbsent(operation, k -> new HashMap<String, Collection<String>>());
                    if (operation_type!=null) {
                        Collection<Pair<String, Collection<String>>> pairs = itypeConverter.apply(operation_type,
                                operation.getUri(), "http://www.w3.org/ns/prov#type");
                        pairs.forEach(p2 -> {
                            idata.get(operation).computeIfAbsent(p2.getLeft(), k -> new HashSet<String>());
                            idata.get(operation).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> iidConverter = iconverters.get(
                        "http://melsania.org/prov/extension#id");
                if (iidConverter!=null) {
                    idata.computeIfAbsent(operation, k -> new HashMap<String, Collection<String>>());
                    if (operation!=null) {
                        // The operation's id attributes are produced from its own name, the same
                        // way as for entity nodes.
                        Collection<Pair<String, Collection<String>>> pairs = iidConverter.apply(operation,
                                operation.getUri(), "http://melsania.org/prov/extension#id");
                        pairs.forEach(p2 -> {
                            idata.get(operation).computeIfAbsent(p2.getLeft(), k -> new HashSet<String>());
                            idata.get(operation).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // Final pass, run after all converter steps. Each non-null node gets exactly one base
        // type, so knownTypeMap never holds converter output.
        if (player_after!=null) {
            knownTypeMap.computeIfAbsent(player_after, k -> new HashSet<String>());
            knownTypeMap.get(player_after).add("http://www.w3.org/ns/prov#Entity");
        }
        // The raw type URI is added alongside any converted strings already in the set. With no
        // type converter registered, this is the only type string the node gets.
        if (player_after!=null && player_type!=null) {
            unknownTypeMap.computeIfAbsent(player_after, k -> new HashSet<String>());
            unknownTypeMap.get(player_after).add(player_type.getUri());
        }
        if (operation!=null) {
            knownTypeMap.computeIfAbsent(operation, k -> new HashSet<String>());
            knownTypeMap.get(operation).add("http://www.w3.org/ns/prov#Activity");
        }
        // Without operation_type, the operation keeps only its base Activity type in knownTypeMap,
        // and no unknownTypeMap entry is created here.
        if (operation!=null && operation_type!=null) {
            unknownTypeMap.computeIfAbsent(operation, k -> new HashSet<String>());
            unknownTypeMap.get(operation).add(operation_type.getUri());
        }
        if (pokestop_after!=null) {
            knownTypeMap.computeIfAbsent(pokestop_after, k -> new HashSet<String>());
            knownTypeMap.get(pokestop_after).add("http://www.w3.org/ns/prov#Entity");
        }
        // The same pokestop_type URI is recorded for pokestop_after here and for pokestop_before
        // below.
        if (pokestop_after!=null && pokestop_type!=null) {
            unknownTypeMap.computeIfAbsent(pokestop_after, k -> new HashSet<String>());
            unknownTypeMap.get(pokestop_after).add(pokestop_type.getUri());
        }
        if (player_before!=null) {
            knownTypeMap.computeIfAbsent(player_before, k -> new HashSet<String>());
            knownTypeMap.get(player_before).add("http://www.w3.org/ns/prov#Entity");
        }
        // The raw player type goes onto the before node too, so both player versions share the
        // same unknown type.
        if (player_before!=null && player_type!=null) {
            unknownTypeMap.computeIfAbsent(player_before, k -> new HashSet<String>());
            unknownTypeMap.get(player_before).add(player_type.getUri());
        }
        if (pokestop_before!=null) {
            knownTypeMap.computeIfAbsent(pokestop_before, k -> new HashSet<String>());
            knownTypeMap.get(pokestop_before).add("http://www.w3.org/ns/prov#Entity");
        }
        // This is the last write of the call. Because the sets are HashSets, repeating a call with
        // the same arguments leaves all three maps unchanged, provided the converters return the
        // same values.
        if (pokestop_before!=null && pokestop_type!=null) {
            unknownTypeMap.computeIfAbsent(pokestop_before, k -> new HashSet<String>());
            unknownTypeMap.get(pokestop_before).add(pokestop_type.getUri());
        }
        // No result object is built. Callers read the outcome from the maps they passed to the
        // constructor.
        return null;
    }
}
