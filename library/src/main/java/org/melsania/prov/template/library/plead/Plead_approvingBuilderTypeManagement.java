/*
 * Walks the nodes of one approving record in the order approval record, approved pipeline,
 * pipeline, score, approving, organization and manager, and runs two passes for each non-null
 * node. The first pass uses property converters chosen by the node's base PROV class, sending
 * prov:type results to knownTypeMap and attribute results to unknownTypeMap. The second picks an
 * idata converter map by the most specific type and merges the returned name/value pairs into
 * idata. A final section adds each node's fixed template types with no converter involved. The
 * builder's getTypeManager creates instances, and its processor form of make can feed call with
 * names built from record ids.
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
 * Records type and property information for one approving-template instance, without building any
 * PROV statements. Each call adds to the caller's maps in place, so repeated calls for the same
 * identifier merge their results.
 */
public class Plead_approvingBuilderTypeManagement<T> implements  Plead_approvingBuilderInterface<T> {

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
     * Holds the converted values of non-type attributes (createdAt, signature, pipeline, path) for
     * each node, as one flat set that does not record which property each string came from;
     * prov:type results go to knownTypeMap instead.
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
    public Plead_approvingBuilderTypeManagement(ProvFactory pf, Map<QualifiedName, Set<String>> knownTypeMap, Map<QualifiedName, Set<String>> unknownTypeMap, Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> propertyConverters, Map<QualifiedName, Map<String, Collection<String>>> idata, Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>>> idataConverters) {
        // No argument is checked for null here. A null propertyConverters or idataConverters fails
        // only later, with a NullPointerException from get, at the first non-null node that call
        // reaches; a null knownTypeMap fails at the latest in the fixed-type section.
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
    public T call(QualifiedName approved_pipeline,
                  Object filename,
QualifiedName pipeline,
QualifiedName approval_record,
QualifiedName score,
QualifiedName organization,
QualifiedName manager,
QualifiedName approving,
                  Object signature,
                  Object path,
                  Object time,
                  Object start,
                  Object end
                  ){




        // Nodes follow the generator's statement order, starting with the approval record. Type
        // converters for entities are looked up under prov:Entity only.
        if ((approval_record)     !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv6 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv6 != null) {
                // The type converter is applied to the declared type URI as its value and the node
                // URI as context, and whatever strings it returns are added to knownTypeMap as
                // they are.
                BiFunction<Object, String, Collection<String>> typeFn = propConv6.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    // The entry is created only when a type converter exists; otherwise the node's
                    // first knownTypeMap entry comes from the fixed-type section near the end.
                    knownTypeMap.computeIfAbsent(approval_record, k -> new HashSet<>());
                    // The converter must return a non-null collection, since addAll(null) throws
                    // NullPointerException; that exception aborts the whole call and leaves the
                    // entries already written for earlier nodes in the shared maps.
                    knownTypeMap.get(approval_record).addAll(typeFn.apply("https://plead-project.org/ns/plead#ApprovalRecord", approval_record.getUri()));
                }
                BiFunction<Object, String, Collection<String>> createdAtFn = propConv6.get("https://plead-project.org/ns/plead#createdAt");
                if (createdAtFn != null) {
                    unknownTypeMap.computeIfAbsent(approval_record, k -> new HashSet<>());
                    if (time != null)
                        unknownTypeMap.get(approval_record).addAll(createdAtFn.apply(  time  , approval_record.getUri()));
                }
                // signature is converted only for the approval record; the approved pipeline has
                // no signature property in this template, so no signature converter is consulted
                // for it.
                BiFunction<Object, String, Collection<String>> signatureFn = propConv6.get("https://plead-project.org/ns/plead#signature");
                if (signatureFn != null) {
                    unknownTypeMap.computeIfAbsent(approval_record, k -> new HashSet<>());
                    if (signature != null)
                        unknownTypeMap.get(approval_record).addAll(signatureFn.apply(  signature  , approval_record.getUri()));
                }
                // The plead:pipeline value of the record is the approved_pipeline QualifiedName itself,
                // not a string, so the converter receives the name object.
                BiFunction<Object, String, Collection<String>> pipelineFn = propConv6.get("https://plead-project.org/ns/plead#pipeline");
                if (pipelineFn != null) {
                    unknownTypeMap.computeIfAbsent(approval_record, k -> new HashSet<>());
                    // The gate is approved_pipeline rather than a separate value, so when
                    // approval_record is present but approved_pipeline is null this one property
                    // is skipped while the record's other converters still run.
                    if (approved_pipeline != null)
                        unknownTypeMap.get(approval_record).addAll(pipelineFn.apply(  approved_pipeline  , approval_record.getUri()));
                }
            }
        }

        // Converter selection stops at the first non-null match: ApprovalRecord, then prov:Entity.
        if ((approval_record)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv6 = null;
            if (idataConv6 == null) {
                idataConv6 = idataConverters.get("https://plead-project.org/ns/plead#ApprovalRecord");
            }
            if (idataConv6 == null) {
                // The fallback picks a whole converter map, not one converter per property: if an
                // ApprovalRecord map is registered but has no plead:signature entry, the signature
                // is not looked up in the prov:Entity map and stays unconverted in idata.
                idataConv6 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            if (idataConv6 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv6.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(approval_record, k -> new HashMap<>());
                    // The value and property slots both receive the prov:type URI; unlike the
                    // knownTypeMap pass above, the declared ApprovalRecord type is not an
                    // argument, so the converter can tell nodes apart only by the URI in the
                    // second slot.
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", approval_record.getUri(), "http://www.w3.org/ns/prov#type");
                    // Each returned pair is a key and its values. Values for one key are unioned
                    // into a HashSet across converters and calls, so pairs (label, [a]) and then
                    // (label, [a, b]) leave label mapped to {a, b}; a null result makes forEach
                    // throw NullPointerException.
                    p.forEach(p2 -> {
                        idata.get(approval_record).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(approval_record).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // createdAt has its own lookup here, separate from the property-converter pass
                // above, so the same time value can be converted twice: once into unknownTypeMap
                // and once into idata.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> createdAtFn = idataConv6.get("https://plead-project.org/ns/plead#createdAt");
                if (createdAtFn != null) {
                    idata.computeIfAbsent(approval_record, k -> new HashMap<>());
                    if (time != null) {
                        // The property URI is passed as the third argument, so one converter
                        // function registered under several properties can still tell which
                        // property it is handling.
                        Collection<Pair<String, Collection<String>>> p = createdAtFn.apply(  time  , approval_record.getUri(), "https://plead-project.org/ns/plead#createdAt");
                        p.forEach(p2 -> {
                            idata.get(approval_record).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(approval_record).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> signatureFn = idataConv6.get("https://plead-project.org/ns/plead#signature");
                if (signatureFn != null) {
                    idata.computeIfAbsent(approval_record, k -> new HashMap<>());
                    if (signature != null) {
                        Collection<Pair<String, Collection<String>>> p = signatureFn.apply(  signature  , approval_record.getUri(), "https://plead-project.org/ns/plead#signature");
                        p.forEach(p2 -> {
                            idata.get(approval_record).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(approval_record).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> pipelineFn = idataConv6.get("https://plead-project.org/ns/plead#pipeline");
                if (pipelineFn != null) {
                    idata.computeIfAbsent(approval_record, k -> new HashMap<>());
                    if (approved_pipeline != null) {
                        Collection<Pair<String, Collection<String>>> p = pipelineFn.apply(  approved_pipeline  , approval_record.getUri(), "https://plead-project.org/ns/plead#pipeline");
                        p.forEach(p2 -> {
                            idata.get(approval_record).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(approval_record).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // The id converter receives the node's QualifiedName object itself as the value,
                // next to its URI string, rather than any attribute value.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv6.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(approval_record, k -> new HashMap<>());
                    if (approval_record != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(approval_record, approval_record.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(approval_record).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(approval_record).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // Same two-pass pattern as the approval record, with path and filename in place of
        // signature and the record's pipeline link; createdAt is fed from the same time value, so
        // both entities receive identical createdAt input.
        if ((approved_pipeline)     !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv7 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv7 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv7.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(approved_pipeline, k -> new HashSet<>());
                    // The declared type passed here is ApprovedPipeline, a string the fixed-type
                    // section adds again at the end; because knownTypeMap holds sets, a converter
                    // that echoes it back does not create a duplicate.
                    knownTypeMap.get(approved_pipeline).addAll(typeFn.apply("https://plead-project.org/ns/plead#ApprovedPipeline", approved_pipeline.getUri()));
                }
                BiFunction<Object, String, Collection<String>> createdAtFn = propConv7.get("https://plead-project.org/ns/plead#createdAt");
                if (createdAtFn != null) {
                    unknownTypeMap.computeIfAbsent(approved_pipeline, k -> new HashSet<>());
                    if (time != null)
                        unknownTypeMap.get(approved_pipeline).addAll(createdAtFn.apply(  time  , approved_pipeline.getUri()));
                }
                // path is shared with the input pipeline below, which converts the same value
                // under its own node, so one path string can appear under both entries.
                BiFunction<Object, String, Collection<String>> pathFn = propConv7.get("https://plead-project.org/ns/plead#path");
                if (pathFn != null) {
                    unknownTypeMap.computeIfAbsent(approved_pipeline, k -> new HashSet<>());
                    if (path != null)
                        unknownTypeMap.get(approved_pipeline).addAll(pathFn.apply(  path  , approved_pipeline.getUri()));
                }
                // The generator writes filename under plead:pipeline, so the filename converter is the
                // one registered for that property.
                BiFunction<Object, String, Collection<String>> pipelineFn = propConv7.get("https://plead-project.org/ns/plead#pipeline");
                if (pipelineFn != null) {
                    unknownTypeMap.computeIfAbsent(approved_pipeline, k -> new HashSet<>());
                    if (filename != null)
                        unknownTypeMap.get(approved_pipeline).addAll(pipelineFn.apply(  filename  , approved_pipeline.getUri()));
                }
            }
        }

        // Both plead:pipeline values, the record's name and this entity's filename, are keyed by the
        // same property URI, each under its own node.
        if ((approved_pipeline)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv7 = null;
            if (idataConv7 == null) {
                idataConv7 = idataConverters.get("https://plead-project.org/ns/plead#ApprovedPipeline");
            }
            if (idataConv7 == null) {
                // Again the first map found is used alone: a property present only in the
                // prov:Entity map is ignored for this node whenever an ApprovedPipeline map is
                // registered.
                idataConv7 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            if (idataConv7 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv7.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(approved_pipeline, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", approved_pipeline.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(approved_pipeline).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(approved_pipeline).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> createdAtFn = idataConv7.get("https://plead-project.org/ns/plead#createdAt");
                if (createdAtFn != null) {
                    idata.computeIfAbsent(approved_pipeline, k -> new HashMap<>());
                    if (time != null) {
                        Collection<Pair<String, Collection<String>>> p = createdAtFn.apply(  time  , approved_pipeline.getUri(), "https://plead-project.org/ns/plead#createdAt");
                        p.forEach(p2 -> {
                            idata.get(approved_pipeline).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(approved_pipeline).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> pathFn = idataConv7.get("https://plead-project.org/ns/plead#path");
                if (pathFn != null) {
                    idata.computeIfAbsent(approved_pipeline, k -> new HashMap<>());
                    if (path != null) {
                        Collection<Pair<String, Collection<String>>> p = pathFn.apply(  path  , approved_pipeline.getUri(), "https://plead-project.org/ns/plead#path");
                        p.forEach(p2 -> {
                            idata.get(approved_pipeline).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(approved_pipeline).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> pipelineFn = idataConv7.get("https://plead-project.org/ns/plead#pipeline");
                if (pipelineFn != null) {
                    idata.computeIfAbsent(approved_pipeline, k -> new HashMap<>());
                    if (filename != null) {
                        Collection<Pair<String, Collection<String>>> p = pipelineFn.apply(  filename  , approved_pipeline.getUri(), "https://plead-project.org/ns/plead#pipeline");
                        p.forEach(p2 -> {
                            idata.get(approved_pipeline).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(approved_pipeline).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv7.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(approved_pipeline, k -> new HashMap<>());
                    if (approved_pipeline != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(approved_pipeline, approved_pipeline.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(approved_pipeline).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(approved_pipeline).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // The input pipeline carries only its path; its time and filename belong to the approved
        // pipeline.
        if ((pipeline)     !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv8 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv8 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv8.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(pipeline, k -> new HashSet<>());
                    // The declared type here is the sklearn Pipeline URI, which is what tells the
                    // input pipeline apart from the approved pipeline in knownTypeMap, since make
                    // builds both under the same file prefix.
                    knownTypeMap.get(pipeline).addAll(typeFn.apply("https://scikit-learn.org/stable/modules/generated/sklearn.Pipeline", pipeline.getUri()));
                }
                BiFunction<Object, String, Collection<String>> pathFn = propConv8.get("https://plead-project.org/ns/plead#path");
                if (pathFn != null) {
                    unknownTypeMap.computeIfAbsent(pipeline, k -> new HashSet<>());
                    if (path != null)
                        unknownTypeMap.get(pipeline).addAll(pathFn.apply(  path  , pipeline.getUri()));
                }
            }
        }

        // If approved_pipeline and pipeline are equal QualifiedNames, as make gives for equal ids
        // such as 130 and 130 (both file:130), these blocks write into the same entries as the
        // approved-pipeline blocks, so that entry ends with ApprovedPipeline, the sklearn Pipeline
        // type and prov:Entity together.
        if ((pipeline)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv8 = null;
            if (idataConv8 == null) {
                idataConv8 = idataConverters.get("https://scikit-learn.org/stable/modules/generated/sklearn.Pipeline");
            }
            if (idataConv8 == null) {
                idataConv8 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            if (idataConv8 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv8.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(pipeline, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", pipeline.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(pipeline).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(pipeline).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // path goes into idata under both pipelines when each has a path converter, and
                // with equal pipeline names both results merge into one set.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> pathFn = idataConv8.get("https://plead-project.org/ns/plead#path");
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
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv8.get("http://melsania.org/prov/extension#id");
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
        // The score has no attribute parameters in this template. Only its type and its identifier
        // are converted.
        if ((score)     !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv9 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv9 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv9.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(score, k -> new HashSet<>());
                    knownTypeMap.get(score).addAll(typeFn.apply("https://plead-project.org/ns/plead#AccuracyScore", score.getUri()));
                }
            }
        }

        // The fallback is AccuracyScore, then prov:Entity; with a score present but neither map
        // registered, the score gets no idata entry at all, only its fixed types at the end.
        if ((score)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv9 = null;
            if (idataConv9 == null) {
                idataConv9 = idataConverters.get("https://plead-project.org/ns/plead#AccuracyScore");
            }
            if (idataConv9 == null) {
                idataConv9 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            if (idataConv9 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv9.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(score, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", score.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(score).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(score).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv9.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(score, k -> new HashMap<>());
                    if (score != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(score, score.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(score).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(score).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // The activity is looked up under prov:Activity, so converters registered under
        // prov:Entity never see it, and Activity converters never see the four entities.
        if ((approving)     !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv10 = propertyConverters.get("http://www.w3.org/ns/prov#Activity");
            if (propConv10 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv10.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(approving, k -> new HashSet<>());
                    // Only the ApprovingPipeline type is passed here; prov:Activity reaches
                    // knownTypeMap only through the fixed-type section.
                    knownTypeMap.get(approving).addAll(typeFn.apply("https://plead-project.org/ns/plead#ApprovingPipeline", approving.getUri()));
                }
            }
        }

        if ((approving)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv10 = null;
            if (idataConv10 == null) {
                idataConv10 = idataConverters.get("https://plead-project.org/ns/plead#ApprovingPipeline");
            }
            if (idataConv10 == null) {
                // The fallback goes from ApprovingPipeline straight to prov:Activity; no Entity
                // map is consulted for the activity.
                idataConv10 = idataConverters.get("http://www.w3.org/ns/prov#Activity");
            }

            if (idataConv10 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv10.get("http://www.w3.org/ns/prov#type");
                // The activity has no attribute converters in this pass: besides its type, only
                // the id converter is consulted.
                if (typeFn != null) {
                    idata.computeIfAbsent(approving, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", approving.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(approving).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(approving).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv10.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(approving, k -> new HashMap<>());
                    if (approving != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(approving, approving.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(approving).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(approving).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // The organization's type converters are looked up under prov:Agent. The declared types
        // passed in are CreditProvider, Organization and Agent.
        if ((organization)     !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv11 = propertyConverters.get("http://www.w3.org/ns/prov#Agent");
            if (propConv11 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv11.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
                    knownTypeMap.get(organization).addAll(typeFn.apply("https://plead-project.org/ns/plead#CreditProvider", organization.getUri()));
                }
                // Each application passes a different declared type, so the union can hold one
                // converted result per type; a converter returning a one-element list of its input
                // leaves CreditProvider, Organization and Agent in the set.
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
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv11 = null;
            if (idataConv11 == null) {
                idataConv11 = idataConverters.get("https://plead-project.org/ns/plead#CreditProvider");
            }
            if (idataConv11 == null) {
                idataConv11 = idataConverters.get("http://www.w3.org/ns/prov#Organization");
            }
            if (idataConv11 == null) {
                idataConv11 = idataConverters.get("http://www.w3.org/ns/prov#Agent");
            }

            if (idataConv11 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv11.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    // The organization has one idata entry, so the type results from the chosen
                    // map and the id converter below write into the same inner map.
                    idata.computeIfAbsent(organization, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", organization.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(organization).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(organization).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // Results are unioned into sets, so running the type converter again with the same
                // arguments adds nothing unless it returns different pairs on each call.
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
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv11.get("http://melsania.org/prov/extension#id");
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
        // The manager mirrors the organization: converters come from the prov:Agent map and are
        // applied with Manager, Person and Agent as declared types.
        if ((manager)     !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv12 = propertyConverters.get("http://www.w3.org/ns/prov#Agent");
            if (propConv12 != null) {
                // A single type converter is fetched once and reused for all three declared types
                // below; without one, none of the three is converted.
                BiFunction<Object, String, Collection<String>> typeFn = propConv12.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(manager, k -> new HashSet<>());
                    knownTypeMap.get(manager).addAll(typeFn.apply("https://plead-project.org/ns/plead#Manager", manager.getUri()));
                }
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(manager, k -> new HashSet<>());
                    knownTypeMap.get(manager).addAll(typeFn.apply("http://www.w3.org/ns/prov#Person", manager.getUri()));
                }
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(manager, k -> new HashSet<>());
                    knownTypeMap.get(manager).addAll(typeFn.apply("http://www.w3.org/ns/prov#Agent", manager.getUri()));
                }
            }
        }

        // The fallback order is Manager, then Person, then Agent.
        if ((manager)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv12 = null;
            if (idataConv12 == null) {
                idataConv12 = idataConverters.get("https://plead-project.org/ns/plead#Manager");
            }
            if (idataConv12 == null) {
                idataConv12 = idataConverters.get("http://www.w3.org/ns/prov#Person");
            }
            if (idataConv12 == null) {
                idataConv12 = idataConverters.get("http://www.w3.org/ns/prov#Agent");
            }

            // If none of the Manager, Person or Agent maps is registered, the manager gets no
            // idata entry, only its three fixed types.
            if (idataConv12 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv12.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(manager, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", manager.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(manager).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(manager).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                if (typeFn != null) {
                    idata.computeIfAbsent(manager, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", manager.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(manager).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(manager).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                if (typeFn != null) {
                    idata.computeIfAbsent(manager, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", manager.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(manager).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(manager).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv12.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(manager, k -> new HashMap<>());
                    if (manager != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(manager, manager.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(manager).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(manager).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
       // From here on, each non-null node gets its fixed template types whether or not any
       // converter exists, including the base PROV class of each node.
       if ((approval_record)!=null)
       {  knownTypeMap.computeIfAbsent(approval_record, k -> new HashSet<>());
           // Example: with both converter maps empty, a call with only approval_record set leaves
           // knownTypeMap holding {ApprovalRecord, Entity} for it and adds nothing to
           // unknownTypeMap or idata.
           knownTypeMap.get(approval_record)
                   .add("https://plead-project.org/ns/plead#ApprovalRecord");
       }

       if ((approval_record)!=null)
       {  knownTypeMap.computeIfAbsent(approval_record, k -> new HashSet<>());
           // prov:Entity is recorded as well, although the generator's entity statement carries
           // only ApprovalRecord as its prov:type attribute.
           knownTypeMap.get(approval_record)
                   .add("http://www.w3.org/ns/prov#Entity");
       }

       // These additions run after every converter, so no converter can remove or replace them;
       // converters can only add further strings to the same set.
       if ((approved_pipeline)!=null)
       {  knownTypeMap.computeIfAbsent(approved_pipeline, k -> new HashSet<>());
           knownTypeMap.get(approved_pipeline)
                   .add("https://plead-project.org/ns/plead#ApprovedPipeline");
       }

       if ((approved_pipeline)!=null)
       {  knownTypeMap.computeIfAbsent(approved_pipeline, k -> new HashSet<>());
           knownTypeMap.get(approved_pipeline)
                   .add("http://www.w3.org/ns/prov#Entity");
       }

       // The input pipeline's template type is the sklearn Pipeline URI, not a plead type.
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

       // A score is always recorded with AccuracyScore and prov:Entity, even when no converter map
       // mentions it.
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

       // The activity's base class is prov:Activity rather than prov:Entity, matching the
       // prov:Activity key used for its converters above.
       if ((approving)!=null)
       {  knownTypeMap.computeIfAbsent(approving, k -> new HashSet<>());
           knownTypeMap.get(approving)
                   .add("https://plead-project.org/ns/plead#ApprovingPipeline");
       }

       if ((approving)!=null)
       {  knownTypeMap.computeIfAbsent(approving, k -> new HashSet<>());
           knownTypeMap.get(approving)
                   .add("http://www.w3.org/ns/prov#Activity");
       }

       // The organization ends with three fixed types, one more than the two prov:type attributes
       // the generator puts on its agent node.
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

       // The manager likewise receives Manager, Person and Agent; repeated calls for the same
       // manager only grow this set, never shrink it.
       if ((manager)!=null)
       {  knownTypeMap.computeIfAbsent(manager, k -> new HashSet<>());
           knownTypeMap.get(manager)
                   .add("https://plead-project.org/ns/plead#Manager");
       }

       if ((manager)!=null)
       {  knownTypeMap.computeIfAbsent(manager, k -> new HashSet<>());
           knownTypeMap.get(manager)
                   .add("http://www.w3.org/ns/prov#Person");
       }

       if ((manager)!=null)
       {  knownTypeMap.computeIfAbsent(manager, k -> new HashSet<>());
           knownTypeMap.get(manager)
                   .add("http://www.w3.org/ns/prov#Agent");
       }

        // Callers get nothing back from this method, so all results must be read from the maps
        // given to the constructor.
        return null;
    }
}
