/*
 * For each non-null node, call makes three passes. First, propertyConverters looked up under the
 * node's PROV class turn type URIs into strings for knownTypeMap and attribute values into strings
 * for unknownTypeMap. Second, an idataConverters table chosen by the node's template type, or else
 * its PROV class, yields (name, values) pairs merged into idata. Last, the node's fixed template
 * type URIs and base PROV class are added to knownTypeMap. The node blocks run in a fixed order:
 * bindings, mtemplate, template, provenance, mexpanding, then agent.
 */
package org.melsania.prov.template.library.ptm;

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
 * Records type and property information for one mexpanding-template instance, without building any
 * PROV statements. Each call adds to the caller's maps in place, so repeated calls for the same
 * identifier merge their results.
 */
public class Ptm_mexpandingBuilderTypeManagement<T> implements  Ptm_mexpandingBuilderInterface<T> {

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
     * Receives converter output for attribute values, keyed by node: the createdAt time of
     * template and provenance, and the agent's email. The fixed template types added at the end of
     * call go only to knownTypeMap, never here.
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
    public Ptm_mexpandingBuilderTypeManagement(ProvFactory pf, Map<QualifiedName, Set<String>> knownTypeMap, Map<QualifiedName, Set<String>> unknownTypeMap, Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> propertyConverters, Map<QualifiedName, Map<String, Collection<String>>> idata, Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>>> idataConverters) {
        // None of the maps is checked for null here. A null map fails with a NullPointerException
        // only when call() first uses it for a non-null node.
        this.knownTypeMap=knownTypeMap;
        this.unknownTypeMap=unknownTypeMap;
        this.propertyConverters=propertyConverters;
        this.idata=idata;
        this.idataConverters=idataConverters;
        this.pf=pf;
    }


    /**
     * A null identifier skips every block for that node. A null email or time skips only that
     * property, although its map entry may still be created empty. The return value is always
     * null, so results are read from the shared maps.
     */
    @Override
    public T call(QualifiedName template,
QualifiedName provenance,
QualifiedName mtemplate,
QualifiedName bindings,
QualifiedName agent,
QualifiedName mexpanding,
                  Object email,
                  Object time
                  ){

        // Nodes are visited in the generator's statement order. Type converters for entities are
        // looked up under prov:Entity only; the declared type URI is passed in as the value.
        if ((bindings)     !=null) {
            // A missing prov:Entity table or a missing prov#type entry skips this node silently.
            // The node still gets its fixed types at the end of call.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv1 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv1 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv1.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(bindings, k -> new HashSet<>());
                    // The converter receives the template's own type URI as its value and the node
                    // URI as context, and every string it returns joins the node's set. With a
                    // converter that returns its input unchanged, the set becomes {ptm#Bindings}
                    // at this point.
                    knownTypeMap.get(bindings).addAll(typeFn.apply("http://melsania.org/ns/ptm#Bindings", bindings.getUri()));
                }
            }
        }

        // Converter selection stops at the first non-null match: Bindings, then prov:Entity.
        if ((bindings)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv1 = null;
            if (idataConv1 == null) {
                idataConv1 = idataConverters.get("http://melsania.org/ns/ptm#Bindings");
            }
            if (idataConv1 == null) {
                idataConv1 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            // With no table under either key, bindings gets no idata entry at all from this call.
            if (idataConv1 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv1.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(bindings, k -> new HashMap<>());
                    // Unlike the first pass, the value handed over is the prov#type property URI
                    // itself, not ptm#Bindings. A type converter here can only tell nodes apart by
                    // the node URI in the second argument.
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply(  "http://www.w3.org/ns/prov#type"  , bindings.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        // Each pair's left side names the idata property, and its right side holds
                        // values merged into that property's set. For example, a pair (type, [a])
                        // followed by (type, [b]) leaves {a, b} under type.
                        idata.get(bindings).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(bindings).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // The id converter is handed the QualifiedName object itself rather than a string,
                // together with its URI and the extension#id property URI.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv1.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    // The node's entry is created before the converter runs, so a converter that
                    // returns no pairs still leaves an empty map for this node.
                    idata.computeIfAbsent(bindings, k -> new HashMap<>());
                    if (bindings != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(bindings, bindings.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(bindings).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(bindings).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        if ((mtemplate)     !=null) {
            // The same prov:Entity table serves all four entity nodes, so one type converter sees
            // bindings, mtemplate, template and provenance in turn.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv2 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv2 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv2.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(mtemplate, k -> new HashSet<>());
                    // mtemplate is given the same ProvTemplate value that template gets later, so
                    // a converter that looks only at the value produces identical types for both.
                    knownTypeMap.get(mtemplate).addAll(typeFn.apply("http://melsania.org/ns/ptm#ProvTemplate", mtemplate.getUri()));
                }
            }
        }

        if ((mtemplate)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv2 = null;
            if (idataConv2 == null) {
                // mtemplate and template both select their table under the ProvTemplate key, so
                // one table serves the input meta-template and the expanded template.
                idataConv2 = idataConverters.get("http://melsania.org/ns/ptm#ProvTemplate");
            }
            if (idataConv2 == null) {
                idataConv2 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            if (idataConv2 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv2.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(mtemplate, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply(  "http://www.w3.org/ns/prov#type"  , mtemplate.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(mtemplate).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(mtemplate).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // mtemplate has no attributes in the generated document, so only its type and its
                // id are converted in this pass.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv2.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(mtemplate, k -> new HashMap<>());
                    if (mtemplate != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(mtemplate, mtemplate.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(mtemplate).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(mtemplate).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // mtemplate and template share the ProvTemplate type, but only the generated template
        // carries the creation time.
        if ((template)     !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv3 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv3 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv3.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(template, k -> new HashSet<>());
                    knownTypeMap.get(template).addAll(typeFn.apply("http://melsania.org/ns/ptm#ProvTemplate", template.getUri()));
                }
                // The createdAt converter is taken from the same prov:Entity table as the type
                // converter. Without that table, neither runs for this node.
                BiFunction<Object, String, Collection<String>> createdAtFn = propConv3.get("http://melsania.org/ns/ptm#createdAt");
                if (createdAtFn != null) {
                    unknownTypeMap.computeIfAbsent(template, k -> new HashSet<>());
                    // time is passed on as the raw object given to call. make() supplies it as a
                    // String, and a null time adds nothing.
                    if (time != null)
                        unknownTypeMap.get(template).addAll(createdAtFn.apply(  time  , template.getUri()));
                }
            }
        }

        if ((template)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv3 = null;
            if (idataConv3 == null) {
                idataConv3 = idataConverters.get("http://melsania.org/ns/ptm#ProvTemplate");
            }
            if (idataConv3 == null) {
                idataConv3 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            // Up to three functions are read from the chosen table, type, createdAt and id, in the
            // same order as the first pass.
            if (idataConv3 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv3.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(template, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply(  "http://www.w3.org/ns/prov#type"  , template.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(template).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(template).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> createdAtFn = idataConv3.get("http://melsania.org/ns/ptm#createdAt");
                if (createdAtFn != null) {
                    idata.computeIfAbsent(template, k -> new HashMap<>());
                    if (time != null) {
                        // The idata converter receives the time value, the node URI and the
                        // createdAt property URI, so one function can shape its output by
                        // property.
                        Collection<Pair<String, Collection<String>>> p = createdAtFn.apply(  time  , template.getUri(), "http://melsania.org/ns/ptm#createdAt");
                        p.forEach(p2 -> {
                            idata.get(template).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(template).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv3.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(template, k -> new HashMap<>());
                    if (template != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(template, template.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(template).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(template).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // The compact bindings carry the same time as the template, under the same createdAt
        // property, so one createdAt converter serves both nodes.
        if ((provenance)     !=null) {
            // provenance uses the same prov:Entity table and the same createdAt entry as template.
            // A createdAt converter therefore runs on the same time for both nodes.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv4 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv4 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv4.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(provenance, k -> new HashSet<>());
                    // provenance is typed ptm#CompactBindings, while the bindings node it is
                    // derived from in the generated document is typed ptm#Bindings.
                    knownTypeMap.get(provenance).addAll(typeFn.apply("http://melsania.org/ns/ptm#CompactBindings", provenance.getUri()));
                }
                BiFunction<Object, String, Collection<String>> createdAtFn = propConv4.get("http://melsania.org/ns/ptm#createdAt");
                if (createdAtFn != null) {
                    unknownTypeMap.computeIfAbsent(provenance, k -> new HashSet<>());
                    // With a null time, this node's entry stays an empty set. A caller testing
                    // containsKey still finds the node present.
                    if (time != null)
                        unknownTypeMap.get(provenance).addAll(createdAtFn.apply(  time  , provenance.getUri()));
                }
            }
        }

        if ((provenance)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv4 = null;
            if (idataConv4 == null) {
                // Only a CompactBindings table or the general Entity table can serve provenance. A
                // table stored under ptm#Bindings is not consulted for it.
                idataConv4 = idataConverters.get("http://melsania.org/ns/ptm#CompactBindings");
            }
            if (idataConv4 == null) {
                idataConv4 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            // As for template, createdAt is converted from the same time value, so both nodes may
            // gain the same idata values under createdAt.
            if (idataConv4 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv4.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(provenance, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply(  "http://www.w3.org/ns/prov#type"  , provenance.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(provenance).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(provenance).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> createdAtFn = idataConv4.get("http://melsania.org/ns/ptm#createdAt");
                if (createdAtFn != null) {
                    idata.computeIfAbsent(provenance, k -> new HashMap<>());
                    if (time != null) {
                        Collection<Pair<String, Collection<String>>> p = createdAtFn.apply(  time  , provenance.getUri(), "http://melsania.org/ns/ptm#createdAt");
                        p.forEach(p2 -> {
                            idata.get(provenance).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(provenance).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv4.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(provenance, k -> new HashMap<>());
                    if (provenance != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(provenance, provenance.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(provenance).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(provenance).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // The activity looks up its converters under prov:Activity and has no attribute
        // parameters; only its type and its identifier are converted.
        if ((mexpanding)     !=null) {
            // The activity's converters come from the prov:Activity table, not prov:Entity. A
            // configuration with entity tables only gives the activity nothing in this pass.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv5 = propertyConverters.get("http://www.w3.org/ns/prov#Activity");
            if (propConv5 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv5.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(mexpanding, k -> new HashSet<>());
                    // The value passed is ptm#ExpandingMetaTemplate, the type that the activity
                    // statement in the generated document carries.
                    knownTypeMap.get(mexpanding).addAll(typeFn.apply("http://melsania.org/ns/ptm#ExpandingMetaTemplate", mexpanding.getUri()));
                }
            }
        }

        if ((mexpanding)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv5 = null;
            if (idataConv5 == null) {
                idataConv5 = idataConverters.get("http://melsania.org/ns/ptm#ExpandingMetaTemplate");
            }
            if (idataConv5 == null) {
                // Without a table under ExpandingMetaTemplate, the general prov:Activity table is
                // used, if there is one.
                idataConv5 = idataConverters.get("http://www.w3.org/ns/prov#Activity");
            }

            if (idataConv5 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv5.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(mexpanding, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply(  "http://www.w3.org/ns/prov#type"  , mexpanding.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(mexpanding).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(mexpanding).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // The activity's id converter is handed the QualifiedName object, as for the
                // entity nodes.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv5.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(mexpanding, k -> new HashMap<>());
                    if (mexpanding != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(mexpanding, mexpanding.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(mexpanding).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(mexpanding).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // The agent is typed as prov:Person, schema:Person and prov:Agent, one converter call per
        // type, and its email goes to unknownTypeMap like any other attribute.
        if ((agent)     !=null) {
            // All of the agent's first-pass converters, including the email one, come from the
            // prov:Agent table.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv6 = propertyConverters.get("http://www.w3.org/ns/prov#Agent");
            if (propConv6 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv6.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(agent, k -> new HashSet<>());
                    knownTypeMap.get(agent).addAll(typeFn.apply("http://www.w3.org/ns/prov#Person", agent.getUri()));
                }
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(agent, k -> new HashSet<>());
                    knownTypeMap.get(agent).addAll(typeFn.apply("http://schema.org/Person", agent.getUri()));
                }
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(agent, k -> new HashSet<>());
                    knownTypeMap.get(agent).addAll(typeFn.apply("http://www.w3.org/ns/prov#Agent", agent.getUri()));
                }
                // The email converter is fetched only when the prov:Agent table exists. Like
                // createdAt, it is applied only to a non-null email.
                BiFunction<Object, String, Collection<String>> emailFn = propConv6.get("http://schema.org/email");
                if (emailFn != null) {
                    unknownTypeMap.computeIfAbsent(agent, k -> new HashSet<>());
                    if (email != null)
                        unknownTypeMap.get(agent).addAll(emailFn.apply(  email  , agent.getUri()));
                }
            }
        }

        // The fallback order is prov:Person, then schema:Person, then prov:Agent.
        if ((agent)     !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv6 = null;
            if (idataConv6 == null) {
                idataConv6 = idataConverters.get("http://www.w3.org/ns/prov#Person");
            }
            if (idataConv6 == null) {
                idataConv6 = idataConverters.get("http://schema.org/Person");
            }
            if (idataConv6 == null) {
                idataConv6 = idataConverters.get("http://www.w3.org/ns/prov#Agent");
            }

            // A prov:Person table wins even when schema:Person or prov:Agent tables also exist, so
            // exactly one table serves the agent.
            if (idataConv6 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv6.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(agent, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply(  "http://www.w3.org/ns/prov#type"  , agent.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(agent).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(agent).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // This call repeats the previous one with the same three arguments. Nothing passed
                // here tells prov:Person from schema:Person, so any difference in output can only
                // come from the converter itself.
                if (typeFn != null) {
                    idata.computeIfAbsent(agent, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply(  "http://www.w3.org/ns/prov#type"  , agent.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(agent).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(agent).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                if (typeFn != null) {
                    idata.computeIfAbsent(agent, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply(  "http://www.w3.org/ns/prov#type"  , agent.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(agent).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(agent).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> emailFn = idataConv6.get("http://schema.org/email");
                if (emailFn != null) {
                    idata.computeIfAbsent(agent, k -> new HashMap<>());
                    if (email != null) {
                        // The email is passed as received by call, together with the agent URI and
                        // the schema:email property URI.
                        Collection<Pair<String, Collection<String>>> p = emailFn.apply(  email  , agent.getUri(), "http://schema.org/email");
                        p.forEach(p2 -> {
                            idata.get(agent).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(agent).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv6.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    // As for the other nodes, the agent's id converter works on the name object
                    // rather than a string.
                    idata.computeIfAbsent(agent, k -> new HashMap<>());
                    if (agent != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(agent, agent.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(agent).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(agent).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }

       // From here on, each non-null node gets its fixed template types whether or not any
       // converter exists. These additions also include the base PROV class, which the converter
       // passes above do not supply for entities and the activity.
       if ((bindings)!=null)
       {  knownTypeMap.computeIfAbsent(bindings, k -> new HashSet<>());
           // These additions run after every converter, so the fixed URIs are present whatever the
           // converters returned. For example, bindings always ends with ptm#Bindings and
           // prov#Entity, plus any strings its converter added.
           knownTypeMap.get(bindings)
                   .add("http://melsania.org/ns/ptm#Bindings");
       }

       // This computeIfAbsent finds the set created by the block above, so both URIs land in the
       // same set.
       if ((bindings)!=null)
       {  knownTypeMap.computeIfAbsent(bindings, k -> new HashSet<>());
           knownTypeMap.get(bindings)
                   .add("http://www.w3.org/ns/prov#Entity");
       }

       if ((mtemplate)!=null)
       {  knownTypeMap.computeIfAbsent(mtemplate, k -> new HashSet<>());
           knownTypeMap.get(mtemplate)
                   .add("http://melsania.org/ns/ptm#ProvTemplate");
       }

       if ((mtemplate)!=null)
       {  knownTypeMap.computeIfAbsent(mtemplate, k -> new HashSet<>());
           knownTypeMap.get(mtemplate)
                   .add("http://www.w3.org/ns/prov#Entity");
       }

       // mtemplate and template get identical fixed types. In these maps they differ only in what
       // the createdAt converters added for template.
       if ((template)!=null)
       {  knownTypeMap.computeIfAbsent(template, k -> new HashSet<>());
           knownTypeMap.get(template)
                   .add("http://melsania.org/ns/ptm#ProvTemplate");
       }

       if ((template)!=null)
       {  knownTypeMap.computeIfAbsent(template, k -> new HashSet<>());
           knownTypeMap.get(template)
                   .add("http://www.w3.org/ns/prov#Entity");
       }

       // provenance keeps CompactBindings as its template type here, matching the value its
       // first-pass type converter received.
       if ((provenance)!=null)
       {  knownTypeMap.computeIfAbsent(provenance, k -> new HashSet<>());
           knownTypeMap.get(provenance)
                   .add("http://melsania.org/ns/ptm#CompactBindings");
       }

       if ((provenance)!=null)
       {  knownTypeMap.computeIfAbsent(provenance, k -> new HashSet<>());
           knownTypeMap.get(provenance)
                   .add("http://www.w3.org/ns/prov#Entity");
       }

       // The activity's base class is prov#Activity, matching the table its converters were looked
       // up under.
       if ((mexpanding)!=null)
       {  knownTypeMap.computeIfAbsent(mexpanding, k -> new HashSet<>());
           knownTypeMap.get(mexpanding)
                   .add("http://melsania.org/ns/ptm#ExpandingMetaTemplate");
       }

       if ((mexpanding)!=null)
       {  knownTypeMap.computeIfAbsent(mexpanding, k -> new HashSet<>());
           knownTypeMap.get(mexpanding)
                   .add("http://www.w3.org/ns/prov#Activity");
       }

       // The agent gets three fixed types, the same three URIs its first-pass type converter
       // received.
       if ((agent)!=null)
       {  knownTypeMap.computeIfAbsent(agent, k -> new HashSet<>());
           knownTypeMap.get(agent)
                   .add("http://www.w3.org/ns/prov#Person");
       }

       if ((agent)!=null)
       {  knownTypeMap.computeIfAbsent(agent, k -> new HashSet<>());
           knownTypeMap.get(agent)
                   .add("http://schema.org/Person");
       }

       if ((agent)!=null)
       {  knownTypeMap.computeIfAbsent(agent, k -> new HashSet<>());
           knownTypeMap.get(agent)
                   .add("http://www.w3.org/ns/prov#Agent");
       }

        // Callers get nothing back from this method, so all results must be read from the maps
        // given to the constructor.
        return null;
    }
}
