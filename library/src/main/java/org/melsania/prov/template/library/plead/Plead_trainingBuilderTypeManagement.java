/*
 * Collects type strings and converted property values for the five nodes of one training run: a
 * dataset, a pipeline, a training activity, an engineer and an organization. It writes them into
 * maps the caller handed to the constructor. For each non-null node, call first takes a BiFunction
 * map stored under a PROV class key and adds that map's output to knownTypeMap or unknownTypeMap.
 * It then chooses a TriFunction map by trying type keys from most to least specific and merges the
 * returned pairs into idata. After all converter passes, each non-null node also gets its fixed
 * type URIs added straight to knownTypeMap. The only state call touches is these shared maps.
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
 * Records type and property information for one training-template instance, without building any
 * PROV statements. Each call adds to the caller's maps in place, so repeated calls for the same
 * identifier merge their results.
 */
public class Plead_trainingBuilderTypeManagement<T> implements  Plead_trainingBuilderInterface<T> {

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
     * Holds the converted values of the pipeline's createdAt, filename and path attributes, keyed
     * by the pipeline node. No other node is written here by call. Values from all three
     * properties land in one set, so which property a value came from is not kept.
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
    public Plead_trainingBuilderTypeManagement(ProvFactory pf, Map<QualifiedName, Set<String>> knownTypeMap, Map<QualifiedName, Set<String>> unknownTypeMap, Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> propertyConverters, Map<QualifiedName, Map<String, Collection<String>>> idata, Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>>> idataConverters) {
        // Nothing here is null-checked, so every map must be non-null. A null converter map only
        // fails with NullPointerException once call reaches a non-null node that needs it.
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
    public T call(QualifiedName pipeline,
                  Object filename,
QualifiedName training_dataset,
QualifiedName organization,
QualifiedName engineer,
QualifiedName training,
                  Object path,
                  Object time,
                  Object start,
                  Object end
                  ){




        // Type converters for entities are looked up under prov:Entity only. The declared type URIs
        // are passed in as values, one call per declared type.
        if ((training_dataset)     !=null) {
            // A missing prov:Entity bucket skips every dataset type conversion. The fixed types
            // near the end of call are still added.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv1 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv1 != null) {
                // One converter serves all declared types. For example, if it maps each URI to a
                // singleton of itself, the dataset's set becomes {DataFile, CSVFile} after these
                // two calls. The later fixed additions bring it to three entries.
                BiFunction<Object, String, Collection<String>> typeFn = propConv1.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    // The entry is created only when a converter exists. With no converter, the
                    // first entry for this node comes from the fixed additions further down.
                    knownTypeMap.computeIfAbsent(training_dataset, k -> new HashSet<>());
                    // The converter must return a non-null collection, because addAll on null
                    // throws NullPointerException. Duplicate strings from the two calls collapse
                    // only if the stored set is a Set that deduplicates, as the HashSet created
                    // here does.
                    knownTypeMap.get(training_dataset).addAll(typeFn.apply("https://plead-project.org/ns/plead#DataFile", training_dataset.getUri()));
                }
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(training_dataset, k -> new HashSet<>());
                    knownTypeMap.get(training_dataset).addAll(typeFn.apply("https://plead-project.org/ns/plead#CSVFile", training_dataset.getUri()));
                }
            }
        }

        // Converter selection stops at the first non-null match: DataFile, then CSVFile, then
        // prov:Entity.
        if ((training_dataset)     !=null) {
            // The variable starts null so the three lookups read as one uniform chain. Any
            // non-null map stops the search, even an empty one. An empty DataFile map therefore
            // hides the CSVFile and prov:Entity maps, and no dataset properties are converted.
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv1 = null;
            if (idataConv1 == null) {
                idataConv1 = idataConverters.get("https://plead-project.org/ns/plead#DataFile");
            }
            if (idataConv1 == null) {
                idataConv1 = idataConverters.get("https://plead-project.org/ns/plead#CSVFile");
            }
            if (idataConv1 == null) {
                idataConv1 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            if (idataConv1 != null) {
                // This converter receives the prov:type URI both as its value and as its property
                // argument, together with the node URI. What it returns cannot depend on which
                // declared types the dataset has.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv1.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    // The node's inner map is created before the converter runs. A converter that
                    // returns an empty collection still leaves the dataset mapped to an empty
                    // property map.
                    idata.computeIfAbsent(training_dataset, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", training_dataset.getUri(), "http://www.w3.org/ns/prov#type");
                    // Each pair names a property key and its values, and values for the same key
                    // are unioned. For example, the pairs ("label",[a]) and ("label",[b]) leave
                    // idata[dataset]["label"] holding {a, b}. The inner set is created on first
                    // use of a key.
                    p.forEach(p2 -> {
                        idata.get(training_dataset).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(training_dataset).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                if (typeFn != null) {
                    idata.computeIfAbsent(training_dataset, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", training_dataset.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(training_dataset).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(training_dataset).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // The id converter gets the QualifiedName object itself as its value, not a
                // string. It can therefore read more than the URI, which it also receives as the
                // second argument.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv1.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(training_dataset, k -> new HashMap<>());
                    if (training_dataset != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(training_dataset, training_dataset.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(training_dataset).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(training_dataset).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // The pipeline's only declared type is the scikit-learn Pipeline class; its three attributes
        // are the ones the generator writes: createdAt, filename and path.
        if ((pipeline)     !=null) {
            // The pipeline shares the prov:Entity bucket with the dataset. The same converter
            // functions therefore handle both nodes, told apart only by the node URI they receive.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv2 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv2 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv2.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(pipeline, k -> new HashSet<>());
                    // Only one declared type is converted here. The prov:Entity type is added
                    // later by the fixed additions.
                    knownTypeMap.get(pipeline).addAll(typeFn.apply("https://scikit-learn.org/stable/modules/generated/sklearn.Pipeline", pipeline.getUri()));
                }
                // Attribute values go into unknownTypeMap, not knownTypeMap. The entry is created before
                // the null check, so a null time still leaves pipeline mapped to a possibly empty set.
                BiFunction<Object, String, Collection<String>> createdAtFn = propConv2.get("https://plead-project.org/ns/plead#createdAt");
                if (createdAtFn != null) {
                    // This is the same set that filename and path write into. A time value and a
                    // filename that convert to equal strings end up as a single entry.
                    unknownTypeMap.computeIfAbsent(pipeline, k -> new HashSet<>());
                    if (time != null)
                        unknownTypeMap.get(pipeline).addAll(createdAtFn.apply(  time  , pipeline.getUri()));
                }
                // The filename argument is passed through as given. Any conversion to strings is
                // left to the converter.
                BiFunction<Object, String, Collection<String>> filenameFn = propConv2.get("https://plead-project.org/ns/plead#filename");
                if (filenameFn != null) {
                    unknownTypeMap.computeIfAbsent(pipeline, k -> new HashSet<>());
                    if (filename != null)
                        unknownTypeMap.get(pipeline).addAll(filenameFn.apply(  filename  , pipeline.getUri()));
                }
                // The path converter follows the same pattern as the filename converter. Each runs
                // only if registered and only if its argument is non-null.
                BiFunction<Object, String, Collection<String>> pathFn = propConv2.get("https://plead-project.org/ns/plead#path");
                if (pathFn != null) {
                    unknownTypeMap.computeIfAbsent(pipeline, k -> new HashSet<>());
                    if (path != null)
                        unknownTypeMap.get(pipeline).addAll(pathFn.apply(  path  , pipeline.getUri()));
                }
            }
        }

        // Lookup tries the scikit-learn Pipeline URI first, then prov:Entity.
        if ((pipeline)     !=null) {
            // If neither the Pipeline URI nor prov:Entity has a map, the pipeline gets no idata
            // entry from this pass at all.
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv2 = null;
            if (idataConv2 == null) {
                idataConv2 = idataConverters.get("https://scikit-learn.org/stable/modules/generated/sklearn.Pipeline");
            }
            if (idataConv2 == null) {
                idataConv2 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            if (idataConv2 != null) {
                // As with the dataset, the type converter's inputs are fixed strings and the node
                // URI. Its output is merged into the pipeline's property map under whatever keys
                // it returns.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv2.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(pipeline, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", pipeline.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(pipeline).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(pipeline).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // The property URI is passed as the third argument. A single TriFunction
                // registered under several properties can still tell which property it is
                // converting.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> createdAtFn = idataConv2.get("https://plead-project.org/ns/plead#createdAt");
                if (createdAtFn != null) {
                    idata.computeIfAbsent(pipeline, k -> new HashMap<>());
                    // A null time skips the converter call, but the inner map already exists from
                    // the line above.
                    if (time != null) {
                        Collection<Pair<String, Collection<String>>> p = createdAtFn.apply(  time  , pipeline.getUri(), "https://plead-project.org/ns/plead#createdAt");
                        p.forEach(p2 -> {
                            idata.get(pipeline).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(pipeline).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // The filename is handed over unchanged. The converter decides the key its values
                // are stored under, which need not be the filename property URI.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> filenameFn = idataConv2.get("https://plead-project.org/ns/plead#filename");
                if (filenameFn != null) {
                    idata.computeIfAbsent(pipeline, k -> new HashMap<>());
                    if (filename != null) {
                        Collection<Pair<String, Collection<String>>> p = filenameFn.apply(  filename  , pipeline.getUri(), "https://plead-project.org/ns/plead#filename");
                        p.forEach(p2 -> {
                            idata.get(pipeline).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(pipeline).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // Path values merge the same way. If two converters return pairs with the same
                // key, their values share one set.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> pathFn = idataConv2.get("https://plead-project.org/ns/plead#path");
                if (pathFn != null) {
                    idata.computeIfAbsent(pipeline, k -> new HashMap<>());
                    if (path != null) {
                        Collection<Pair<String, Collection<String>>> p = pathFn.apply(  path  , pipeline.getUri(), "https://plead-project.org/ns/plead#path");
                        p.forEach(p2 -> {
                            idata.get(pipeline).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(pipeline).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // The id converter gets the pipeline object itself, matching the handling of the
                // other nodes.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv2.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(pipeline, k -> new HashMap<>());
                    if (pipeline != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(pipeline, pipeline.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(pipeline).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(pipeline).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // The activity looks up its converters under prov:Activity and reports a single declared
        // type, FittingData. Start and end are not converted.
        if ((training)     !=null) {
            // The activity is the only node looked up under prov:Activity. A converter registered
            // only under prov:Entity or prov:Agent is never applied to it.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv3 = propertyConverters.get("http://www.w3.org/ns/prov#Activity");
            if (propConv3 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv3.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(training, k -> new HashSet<>());
                    // Only FittingData is converted. The prov:Activity type reaches the set solely
                    // through the fixed additions below.
                    knownTypeMap.get(training).addAll(typeFn.apply("https://plead-project.org/ns/plead#FittingData", training.getUri()));
                }
            }
        }

        if ((training)     !=null) {
            // The lookup falls back from FittingData to prov:Activity. As with the other chains,
            // an empty map at the first key still ends the search.
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv3 = null;
            if (idataConv3 == null) {
                idataConv3 = idataConverters.get("https://plead-project.org/ns/plead#FittingData");
            }
            if (idataConv3 == null) {
                idataConv3 = idataConverters.get("http://www.w3.org/ns/prov#Activity");
            }

            if (idataConv3 != null) {
                // The activity's type converter takes the same fixed arguments as for the other
                // nodes. Only the node URI differs.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv3.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(training, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", training.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(training).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(training).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // As elsewhere, the converter must return a non-null collection. Otherwise forEach
                // throws and the remaining nodes are not processed.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv3.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(training, k -> new HashMap<>());
                    if (training != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(training, training.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(training).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(training).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // The engineer is typed as DataEngineer, Person and Agent. Each type is converted
        // separately, and the results are unioned in the set.
        if ((engineer)     !=null) {
            // The engineer and the organization share the prov:Agent bucket. One registered type
            // converter produces both nodes' type sets.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv4 = propertyConverters.get("http://www.w3.org/ns/prov#Agent");
            if (propConv4 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv4.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
                    // For example, a converter returning a singleton of its input gives
                    // {DataEngineer, Person, Agent} after these three calls. The fixed additions
                    // later add nothing new.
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
            // If no DataEngineer map is registered but a Person map is, the engineer uses the
            // Person map. The Agent map is then never consulted, even for properties the Person
            // map lacks.
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv4 = null;
            if (idataConv4 == null) {
                idataConv4 = idataConverters.get("https://plead-project.org/ns/plead#DataEngineer");
            }
            if (idataConv4 == null) {
                idataConv4 = idataConverters.get("http://www.w3.org/ns/prov#Person");
            }
            if (idataConv4 == null) {
                idataConv4 = idataConverters.get("http://www.w3.org/ns/prov#Agent");
            }

            if (idataConv4 != null) {
                // The type converter is not given the engineer's declared types. Every call here
                // passes the prov:type URI as the value.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv4.get("http://www.w3.org/ns/prov#type");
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
                // The id converter receives the engineer object. The returned pairs are merged
                // into the same property map as the type results.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv4.get("http://melsania.org/prov/extension#id");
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
        // The organization follows the engineer's pattern. It uses the prov:Agent bucket with its
        // own three declared types: CreditProvider, Organization and Agent.
        if ((organization)     !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv5 = propertyConverters.get("http://www.w3.org/ns/prov#Agent");
            if (propConv5 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv5.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
                    // Each declared type is converted on its own call. The union of all results
                    // ends up in the organization's set.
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
            // The lookup stops at the first non-null map. An organization and an engineer
            // therefore share converters only when both fall through to the prov:Agent key.
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv5 = null;
            if (idataConv5 == null) {
                idataConv5 = idataConverters.get("https://plead-project.org/ns/plead#CreditProvider");
            }
            if (idataConv5 == null) {
                idataConv5 = idataConverters.get("http://www.w3.org/ns/prov#Organization");
            }
            if (idataConv5 == null) {
                idataConv5 = idataConverters.get("http://www.w3.org/ns/prov#Agent");
            }

            if (idataConv5 != null) {
                // The results are merged by key into the organization's property map, and repeated
                // values are kept once in each created set.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv5.get("http://www.w3.org/ns/prov#type");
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
                // The organization object itself is passed as the value, so the converter can read
                // its URI directly.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv5.get("http://melsania.org/prov/extension#id");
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
       // converter exists. These additions also include the base PROV class, which the converter
       // passes above do not supply for entities and the activity.
       if ((training_dataset)!=null)
       {  knownTypeMap.computeIfAbsent(training_dataset, k -> new HashSet<>());
           // If a converter already placed this URI in the set, add leaves the set unchanged.
           // Running call twice for the same dataset does not grow this part of its type set.
           knownTypeMap.get(training_dataset)
                   .add("https://plead-project.org/ns/plead#DataFile");
       }

       if ((training_dataset)!=null)
       {  knownTypeMap.computeIfAbsent(training_dataset, k -> new HashSet<>());
           knownTypeMap.get(training_dataset)
                   .add("https://plead-project.org/ns/plead#CSVFile");
       }

       // prov:Entity is added here directly and never passed through a converter. It appears in
       // the set in its raw URI form, whatever the converters output.
       if ((training_dataset)!=null)
       {  knownTypeMap.computeIfAbsent(training_dataset, k -> new HashSet<>());
           knownTypeMap.get(training_dataset)
                   .add("http://www.w3.org/ns/prov#Entity");
       }

       // The pipeline's type set always ends up holding the raw Pipeline URI, alongside any
       // converter output for it.
       if ((pipeline)!=null)
       {  knownTypeMap.computeIfAbsent(pipeline, k -> new HashSet<>());
           knownTypeMap.get(pipeline)
                   .add("https://scikit-learn.org/stable/modules/generated/sklearn.Pipeline");
       }

       if ((pipeline)!=null)
       {  knownTypeMap.computeIfAbsent(pipeline, k -> new HashSet<>());
           knownTypeMap.get(pipeline)
                   .add("http://www.w3.org/ns/prov#Entity");
       }

       // For the activity, these fixed entries together with any converter strings make up its
       // whole knownTypeMap entry.
       if ((training)!=null)
       {  knownTypeMap.computeIfAbsent(training, k -> new HashSet<>());
           knownTypeMap.get(training)
                   .add("https://plead-project.org/ns/plead#FittingData");
       }

       // prov:Activity is added only here. Without this step the activity's set would lack its
       // base PROV class.
       if ((training)!=null)
       {  knownTypeMap.computeIfAbsent(training, k -> new HashSet<>());
           knownTypeMap.get(training)
                   .add("http://www.w3.org/ns/prov#Activity");
       }

       // The engineer's three fixed URIs mirror the three declared types that the converter pass
       // used.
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

       // These fixed entries are written for the organization even when propertyConverters has no
       // prov:Agent bucket.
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

       // This is the last write to the shared maps. Once call returns, every non-null node has at
       // least its fixed types in knownTypeMap.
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
