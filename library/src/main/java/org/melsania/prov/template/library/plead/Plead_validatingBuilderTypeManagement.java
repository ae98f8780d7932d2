/*
 * For each non-null node argument, call fills the caller's maps in three passes. First, converters
 * from propertyConverters, found under the node's base PROV class, add type strings to
 * knownTypeMap and score attribute strings to unknownTypeMap. Next, converters from
 * idataConverters, found under the most specific type that has an entry, add (name, values) pairs
 * to idata. Last, each node's fixed template types go straight into knownTypeMap. Nodes are
 * handled in the order testing_dataset, score, validating, engineer, organization. Every set and
 * inner map is created on demand with computeIfAbsent before it is read back with get.
 */
package org.melsania.prov.template.library.plead;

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
 * Records type and property information for one validating-template instance, without building any
 * PROV statements. Each call adds to the caller's maps in place, so repeated calls for the same
 * identifier merge their results.
 */
public class Plead_validatingBuilderTypeManagement<T> implements  Plead_validatingBuilderInterface<T> {

    /**
     * Stored by the constructor but not read by any code in this class.
     */
    private ProvFactory pf;
    /**
     * Maps each node to the type strings it is known to carry. Entries gain values from converter
     * output and from the fixed template types that are always added at the end of call.
     */
    private Map<QualifiedName, Set<String>> knownTypeMap;
    /**
     * Receives the strings returned by the prov#value and plead#createdAt converters for the score
     * node. Both land in one set per node, so after call the two properties can no longer be told
     * apart here.
     */
    private Map<QualifiedName, Set<String>> unknownTypeMap;
    /**
     * Converter lookup is keyed first by PROV class URI (Entity, Activity, Agent), then by
     * property URI. Each function receives the raw value and the node URI.
     */
    private Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> propertyConverters;
    /**
     * Maps each node to a map from property name to a set of values. Converters decide the keys,
     * because each one returns (name, values) pairs.
     */
    private Map<QualifiedName, Map<String, Collection<String>>> idata;
    /**
     * Keyed first by the most specific type URI, falling back to the general PROV class, then by
     * property URI. Each function receives the value, the node URI and the property URI.
     */
    private Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>>> idataConverters;

    /**
     * The maps are kept by reference, not copied. Later calls to call() change the caller's maps
     * directly.
     */
    public Plead_validatingBuilderTypeManagement(ProvFactory pf, Map<QualifiedName, Set<String>> knownTypeMap, Map<QualifiedName, Set<String>> unknownTypeMap, Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> propertyConverters, Map<QualifiedName, Map<String, Collection<String>>> idata, Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>>> idataConverters) {
        // No argument is checked here. A null map shows up as a NullPointerException inside call
        // once a non-null node reaches that map.
        this.knownTypeMap=knownTypeMap;
        this.unknownTypeMap=unknownTypeMap;
        this.propertyConverters=propertyConverters;
        this.idata=idata;
        this.idataConverters=idataConverters;
        this.pf=pf;
    }


    /**
     * A null identifier skips every block for that node. A null attribute value skips only that
     * property, although its map entry may still be created empty. The return value is always
     * null, so results are read from the shared maps.
     */
    @Override
    public T call(QualifiedName score,
QualifiedName testing_dataset,
QualifiedName organization,
QualifiedName engineer,
QualifiedName validating,
                  Object path,
                  Object score_value,
                  Object time,
                  Object start,
                  Object end
                  ){




        // The testing dataset is declared as DataFile only, unlike the CSV files of the other
        // templates. path is not written by the generator, so it is not converted either.
        if ((testing_dataset)     !=null) {
            // Lookup is by the base class prov#Entity, not by DataFile; DataFile reaches the
            // converter only as its value argument. A missing Entity map or prov#type function
            // skips this block without touching knownTypeMap.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv13 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv13 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv13.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    // Creating the set first lets the next line call get without a null check, and
                    // sets from earlier calls are kept, so results accumulate.
                    knownTypeMap.computeIfAbsent(testing_dataset, k -> new HashSet<>());
                    // addAll needs a non-null collection from the converter; a null return throws
                    // NullPointerException.
                    knownTypeMap.get(testing_dataset).addAll(typeFn.apply("https://plead-project.org/ns/plead#DataFile", testing_dataset.getUri()));
                }
            }
        }

        // Converter selection stops at the first non-null match: DataFile, then prov:Entity.
        if ((testing_dataset)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv13 = null;
            if (idataConv13 == null) {
                // Example: with no DataFile key but a prov#Entity key, the Entity map is used.
                // With a DataFile map that lacks prov#type, the Entity map is never consulted and
                // the type step is skipped.
                idataConv13 = idataConverters.get("https://plead-project.org/ns/plead#DataFile");
            }
            if (idataConv13 == null) {
                idataConv13 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            if (idataConv13 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv13.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    // The inner map must exist before the forEach below, which reads it back with
                    // get.
                    idata.computeIfAbsent(testing_dataset, k -> new HashMap<>());
                    // Here the value argument is the prov#type URI itself, not a declared type;
                    // only the second argument, the node URI, differs between nodes.
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", testing_dataset.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        // Pairs with the same name merge: results ("t", {"a"}) and ("t", {"b"})
                        // leave idata[node]["t"] as {"a", "b"}.
                        idata.get(testing_dataset).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(testing_dataset).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // The id step runs whether or not the type step found a converter, since each
                // property is looked up on its own.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv13.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(testing_dataset, k -> new HashMap<>());
                    if (testing_dataset != null) {
                        // Unlike the other converters, the id converter receives the QualifiedName
                        // object itself as its value, with its URI string as the second argument.
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(testing_dataset, testing_dataset.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(testing_dataset).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(testing_dataset).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        if ((score)     !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv14 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv14 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv14.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    // This is the same Entity map used for the testing dataset, so one prov#type
                    // converter serves both nodes and tells them apart only by the value and URI
                    // arguments.
                    knownTypeMap.computeIfAbsent(score, k -> new HashSet<>());
                    knownTypeMap.get(score).addAll(typeFn.apply("https://plead-project.org/ns/plead#AccuracyScore", score.getUri()));
                }
                // score_value is passed as it is, usually a Double, so the converter sees the number and
                // not its text.
                BiFunction<Object, String, Collection<String>> valueFn = propConv14.get("http://www.w3.org/ns/prov#value");
                if (valueFn != null) {
                    // The set is created here only when a value converter exists; with no
                    // converter, this step gives the score no unknownTypeMap entry.
                    unknownTypeMap.computeIfAbsent(score, k -> new HashSet<>());
                    if (score_value != null)
                        unknownTypeMap.get(score).addAll(valueFn.apply(  score_value  , score.getUri()));
                }
                // createdAt takes its value from the time argument.
                BiFunction<Object, String, Collection<String>> createdAtFn = propConv14.get("https://plead-project.org/ns/plead#createdAt");
                if (createdAtFn != null) {
                    unknownTypeMap.computeIfAbsent(score, k -> new HashSet<>());
                    if (time != null)
                        unknownTypeMap.get(score).addAll(createdAtFn.apply(  time  , score.getUri()));
                }
            }
        }

        // Lookup tries AccuracyScore first, then prov:Entity.
        if ((score)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv14 = null;
            if (idataConv14 == null) {
                idataConv14 = idataConverters.get("https://plead-project.org/ns/plead#AccuracyScore");
            }
            if (idataConv14 == null) {
                idataConv14 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            // Each property below is looked up only in the single map chosen above. A property
            // missing from that map is skipped and is not looked up in the fallback map.
            if (idataConv14 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv14.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(score, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", score.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(score).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(score).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> valueFn = idataConv14.get("http://www.w3.org/ns/prov#value");
                if (valueFn != null) {
                    idata.computeIfAbsent(score, k -> new HashMap<>());
                    if (score_value != null) {
                        Collection<Pair<String, Collection<String>>> p = valueFn.apply(  score_value  , score.getUri(), "http://www.w3.org/ns/prov#value");
                        p.forEach(p2 -> {
                            idata.get(score).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(score).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> createdAtFn = idataConv14.get("https://plead-project.org/ns/plead#createdAt");
                if (createdAtFn != null) {
                    idata.computeIfAbsent(score, k -> new HashMap<>());
                    if (time != null) {
                        Collection<Pair<String, Collection<String>>> p = createdAtFn.apply(  time  , score.getUri(), "https://plead-project.org/ns/plead#createdAt");
                        p.forEach(p2 -> {
                            idata.get(score).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(score).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv14.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(score, k -> new HashMap<>());
                    if (score != null) {
                        // As for the dataset, the id converter gets the score QualifiedName object
                        // as its value.
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(score, score.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(score).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(score).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // The activity looks up its converters under prov:Activity and reports a single declared
        // type, AssessingPerformance.
        if ((validating)     !=null) {
            // Activity converters come from the prov#Activity map, which is separate from the
            // Entity map used for the dataset and the score.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv15 = propertyConverters.get("http://www.w3.org/ns/prov#Activity");
            if (propConv15 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv15.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(validating, k -> new HashSet<>());
                    knownTypeMap.get(validating).addAll(typeFn.apply("https://plead-project.org/ns/plead#AssessingPerformance", validating.getUri()));
                }
            }
        }

        if ((validating)     !=null) {
            // The fallback runs from AssessingPerformance to prov#Activity; a hit on the first key
            // hides the second entirely.
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv15 = null;
            if (idataConv15 == null) {
                idataConv15 = idataConverters.get("https://plead-project.org/ns/plead#AssessingPerformance");
            }
            if (idataConv15 == null) {
                idataConv15 = idataConverters.get("http://www.w3.org/ns/prov#Activity");
            }

            if (idataConv15 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv15.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(validating, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", validating.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(validating).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(validating).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv15.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(validating, k -> new HashMap<>());
                    if (validating != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(validating, validating.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(validating).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(validating).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // The engineer is typed as DataEngineer, Person and Agent. Each type is converted
        // separately, and the results are unioned in the set.
        if ((engineer)     !=null) {
            // The engineer and the organization both read the prov#Agent map, so they share one
            // type converter.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv16 = propertyConverters.get("http://www.w3.org/ns/prov#Agent");
            if (propConv16 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv16.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
                    // Example: if the three calls return {a}, {b} and {a}, the engineer's set
                    // holds {a, b}.
                    knownTypeMap.get(engineer).addAll(typeFn.apply("https://plead-project.org/ns/plead#DataEngineer", engineer.getUri()));
                }
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
                    knownTypeMap.get(engineer).addAll(typeFn.apply("http://www.w3.org/ns/prov#Person", engineer.getUri()));
                }
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
                    knownTypeMap.get(engineer).addAll(typeFn.apply("http://www.w3.org/ns/prov#Agent", engineer.getUri()));
                }
            }
        }

        // The fallback order goes from most to least specific: DataEngineer, then Person, then
        // Agent.
        if ((engineer)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv16 = null;
            if (idataConv16 == null) {
                idataConv16 = idataConverters.get("https://plead-project.org/ns/plead#DataEngineer");
            }
            if (idataConv16 == null) {
                idataConv16 = idataConverters.get("http://www.w3.org/ns/prov#Person");
            }
            if (idataConv16 == null) {
                idataConv16 = idataConverters.get("http://www.w3.org/ns/prov#Agent");
            }

            // Exactly one of the DataEngineer, Person or Agent maps supplies every converter
            // below; the maps are not merged.
            if (idataConv16 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv16.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(engineer, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", engineer.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(engineer).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(engineer).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                if (typeFn != null) {
                    idata.computeIfAbsent(engineer, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", engineer.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(engineer).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(engineer).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                if (typeFn != null) {
                    idata.computeIfAbsent(engineer, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", engineer.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(engineer).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(engineer).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv16.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(engineer, k -> new HashMap<>());
                    if (engineer != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(engineer, engineer.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(engineer).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(engineer).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        if ((organization)     !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv17 = propertyConverters.get("http://www.w3.org/ns/prov#Agent");
            if (propConv17 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv17.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
                    // CreditProvider, Organization and Agent are converted in turn by the Agent
                    // map's type converter and unioned into the organization's set.
                    knownTypeMap.get(organization).addAll(typeFn.apply("https://plead-project.org/ns/plead#CreditProvider", organization.getUri()));
                }
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
                    knownTypeMap.get(organization).addAll(typeFn.apply("http://www.w3.org/ns/prov#Organization", organization.getUri()));
                }
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
                    knownTypeMap.get(organization).addAll(typeFn.apply("http://www.w3.org/ns/prov#Agent", organization.getUri()));
                }
            }
        }

        // The fallback order is CreditProvider, then Organization, then Agent.
        if ((organization)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv17 = null;
            if (idataConv17 == null) {
                idataConv17 = idataConverters.get("https://plead-project.org/ns/plead#CreditProvider");
            }
            if (idataConv17 == null) {
                idataConv17 = idataConverters.get("http://www.w3.org/ns/prov#Organization");
            }
            if (idataConv17 == null) {
                idataConv17 = idataConverters.get("http://www.w3.org/ns/prov#Agent");
            }

            // With no map under any of the three keys, the organization gets no idata entry at
            // all. When a map exists but a value is null, an empty entry can still be created.
            if (idataConv17 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv17.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(organization, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", organization.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(organization).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(organization).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                if (typeFn != null) {
                    idata.computeIfAbsent(organization, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", organization.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(organization).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(organization).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                if (typeFn != null) {
                    idata.computeIfAbsent(organization, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", organization.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(organization).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(organization).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv17.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(organization, k -> new HashMap<>());
                    if (organization != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(organization, organization.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(organization).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(organization).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
       // From here on, each non-null node gets its fixed template types whether or not any
       // converter exists, including the base PROV class of each node.
       if ((testing_dataset)!=null)
       {  knownTypeMap.computeIfAbsent(testing_dataset, k -> new HashSet<>());
           // Here add takes single URIs, unlike the converter steps, so these strings appear
           // exactly as written whatever the converters return.
           knownTypeMap.get(testing_dataset)
                   .add("https://plead-project.org/ns/plead#DataFile");
       }

       // The base class goes in alongside the specific type, so the dataset ends with at least
       // {DataFile, Entity} plus any converter output.
       if ((testing_dataset)!=null)
       {  knownTypeMap.computeIfAbsent(testing_dataset, k -> new HashSet<>());
           knownTypeMap.get(testing_dataset)
                   .add("http://www.w3.org/ns/prov#Entity");
       }

       // Example: with every converter map empty and only score non-null, call leaves knownTypeMap
       // as {score: {AccuracyScore, Entity}} and leaves unknownTypeMap and idata unchanged.
       if ((score)!=null)
       {  knownTypeMap.computeIfAbsent(score, k -> new HashSet<>());
           knownTypeMap.get(score)
                   .add("https://plead-project.org/ns/plead#AccuracyScore");
       }

       if ((score)!=null)
       {  knownTypeMap.computeIfAbsent(score, k -> new HashSet<>());
           knownTypeMap.get(score)
                   .add("http://www.w3.org/ns/prov#Entity");
       }

       // The activity ends with AssessingPerformance and Activity whether or not converters ran.
       if ((validating)!=null)
       {  knownTypeMap.computeIfAbsent(validating, k -> new HashSet<>());
           knownTypeMap.get(validating)
                   .add("https://plead-project.org/ns/plead#AssessingPerformance");
       }

       if ((validating)!=null)
       {  knownTypeMap.computeIfAbsent(validating, k -> new HashSet<>());
           knownTypeMap.get(validating)
                   .add("http://www.w3.org/ns/prov#Activity");
       }

       // The engineer gets three fixed types, DataEngineer, Person and Agent, the same three
       // values its type converter received earlier.
       if ((engineer)!=null)
       {  knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
           knownTypeMap.get(engineer)
                   .add("https://plead-project.org/ns/plead#DataEngineer");
       }

       if ((engineer)!=null)
       {  knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
           knownTypeMap.get(engineer)
                   .add("http://www.w3.org/ns/prov#Person");
       }

       if ((engineer)!=null)
       {  knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
           knownTypeMap.get(engineer)
                   .add("http://www.w3.org/ns/prov#Agent");
       }

       // The organization likewise gets CreditProvider, Organization and Agent, matching the
       // values passed to its converter.
       if ((organization)!=null)
       {  knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
           knownTypeMap.get(organization)
                   .add("https://plead-project.org/ns/plead#CreditProvider");
       }

       if ((organization)!=null)
       {  knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
           knownTypeMap.get(organization)
                   .add("http://www.w3.org/ns/prov#Organization");
       }

       if ((organization)!=null)
       {  knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
           knownTypeMap.get(organization)
                   .add("http://www.w3.org/ns/prov#Agent");
       }

        // Callers get nothing back from this method, so all results must be read from the maps
        // given to the constructor.
        return null;
    }
}
