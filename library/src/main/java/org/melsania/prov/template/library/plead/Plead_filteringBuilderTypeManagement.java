/*
 * Fills caller-owned maps with type strings and converter output for the nodes of one filtering
 * record, building no statements. The constructor stores the maps by reference, so a caller
 * creates them, hands them over, runs call once per record and then reads the maps. Within call
 * each node goes through up to three stages: a property-converter pass keyed by its PROV class
 * that feeds knownTypeMap (and unknownTypeMap for the output file's attributes), an idata pass
 * whose converter table is picked by the most specific type that has one, and a final step that
 * adds the node's fixed template types. The builder's getTypeManager creates this class and passes
 * idata and idataConverters through raw Map casts, so their element types are not checked when it
 * is built.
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
 * Records type and property information for one filtering-template instance, without building any
 * PROV statements. Each call adds to the caller's maps in place, so repeated calls for the same
 * identifier merge their results.
 */
public class Plead_filteringBuilderTypeManagement<T> implements Plead_filteringBuilderInterface<T> {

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
     * Receives converter output for the output file's attribute values only; no other node is ever
     * a key here, and the sets hold whatever strings the n_rows, n_cols, filename and path
     * converters return.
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
    public Plead_filteringBuilderTypeManagement(ProvFactory pf, Map<QualifiedName, Set<String>> knownTypeMap, Map<QualifiedName, Set<String>> unknownTypeMap, Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> propertyConverters, Map<QualifiedName, Map<String, Collection<String>>> idata, Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>>> idataConverters) {
        // A null map fails only when a block that reads it runs; for example, a null
        // unknownTypeMap goes unnoticed until the output file is non-null and prov:Entity has an
        // attribute converter.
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
    public T call(QualifiedName filtered_file,
                  Object filename,
                  QualifiedName file,
                  QualifiedName method,
                  QualifiedName organization,
                  QualifiedName engineer,
                  QualifiedName filtering,
                  Object n_rows,
                  Object n_cols,
                  Object path,
                  Object time,
                  Object start,
                  Object end) {

        // The method is the plan of the association. It is typed here as an entity, under
        // prov:Entity, with its single declared type Method.
        if ((method)!=null) {
            // A missing prov:Entity table or a table without a prov:type function stores nothing
            // in this pass; the method still gets its types from the fixed additions near the end.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv35 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv35 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv35.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    // computeIfAbsent only creates the set, and the get that follows returns that
                    // same set, so results from every pass and every later call for this node land
                    // in one HashSet.
                    knownTypeMap.computeIfAbsent(method, k -> new HashSet<>());
                    // The known-type function gets the declared type URI as its value and the node
                    // URI as its second argument; addAll throws NullPointerException if it returns
                    // null rather than an empty collection.
                    knownTypeMap.get(method).addAll(typeFn.apply("https://plead-project.org/ns/plead#Method", method.getUri()));
                }
            }
        }

        // Converter selection stops at the first non-null match: Method, then prov:Entity.
        if ((method)!=null) {
            // Starting from null and testing each candidate in turn keeps the first table found; a
            // table that exists but lacks prov:type or id functions still ends the search, so
            // prov:Entity is not consulted then.
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv35 = null;
            if (idataConv35 == null) {
                idataConv35 = idataConverters.get("https://plead-project.org/ns/plead#Method");
            }
            if (idataConv35 == null) {
                idataConv35 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            if (idataConv35 != null) {
                // Here the type function receives the prov:type URI both as its value and as its
                // property argument, not the Method type name that the known-type pass above
                // passes.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv35.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    // The per-node map is created before the converter runs, so a converter
                    // returning an empty collection still leaves the method mapped to an empty
                    // map.
                    idata.computeIfAbsent(method, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", method.getUri(), "http://www.w3.org/ns/prov#type");
                    // Each pair names a property on the left and its values on the right; values
                    // under the same name merge into one HashSet, so two pairs ("k",[a]) and
                    // ("k",[a,b]) leave k mapped to {a,b}.
                    p.forEach(p2 -> {
                        idata.get(method).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(method).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // The id function, unlike the type function, receives the QualifiedName object
                // itself as its value, along with its URI.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv35.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(method, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = idFn.apply(method, method.getUri(), "http://melsania.org/prov/extension#id");
                    p.forEach(p2 -> {
                        idata.get(method).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(method).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
            }
        }
        // The input file carries only its two declared types, so no attribute converter is
        // looked up for it.
        if ((file)!=null) {
            // The input file is typed under prov:Entity, like the method, but the type function is
            // applied once per declared type, first DataFile then CSVFile, and both results join
            // one set.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv36 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv36 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv36.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(file, k -> new HashSet<>());
                    knownTypeMap.get(file).addAll(typeFn.apply("https://plead-project.org/ns/plead#DataFile", file.getUri()));
                }
                // typeFn is not reassigned between the two checks, so both applications run or
                // neither does.
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(file, k -> new HashSet<>());
                    knownTypeMap.get(file).addAll(typeFn.apply("https://plead-project.org/ns/plead#CSVFile", file.getUri()));
                }
            }
        }

        // Three candidate tables are tried in order; for example, with only CSVFile and
        // prov:Entity tables registered, the CSVFile one is used and the Entity table is ignored.
        if ((file)!=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv36 = null;
            if (idataConv36 == null) {
                idataConv36 = idataConverters.get("https://plead-project.org/ns/plead#DataFile");
            }
            if (idataConv36 == null) {
                idataConv36 = idataConverters.get("https://plead-project.org/ns/plead#CSVFile");
            }
            if (idataConv36 == null) {
                idataConv36 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            if (idataConv36 != null) {
                // The type function again gets the prov:type URI as value, not DataFile or
                // CSVFile.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv36.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(file, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", file.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(file).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(file).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // This second application passes exactly the same arguments as the one above;
                // since results merge into sets, it only adds values the converter did not return
                // the first time.
                if (typeFn != null) {
                    idata.computeIfAbsent(file, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", file.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(file).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(file).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // The id function runs after both type applications and merges into the same
                // per-node map, so an id result can share a property name with type results.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv36.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(file, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = idFn.apply(file, file.getUri(), "http://melsania.org/prov/extension#id");
                    p.forEach(p2 -> {
                        idata.get(file).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(file).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
            }
        }
        // Attribute values go into unknownTypeMap, not knownTypeMap. The entry is created
        // before the null check, so a null n_rows still leaves filtered_file mapped to a
        // possibly empty set.
        if ((filtered_file)!=null) {
            // The output file uses one prov:Entity table for both its types and its four attribute
            // converters; a table without prov:type still runs the attribute lookups below.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv37 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv37 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv37.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(filtered_file, k -> new HashSet<>());
                    knownTypeMap.get(filtered_file).addAll(typeFn.apply("https://plead-project.org/ns/plead#DataFile", filtered_file.getUri()));
                }
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(filtered_file, k -> new HashSet<>());
                    knownTypeMap.get(filtered_file).addAll(typeFn.apply("https://plead-project.org/ns/plead#CSVFile", filtered_file.getUri()));
                }
                // Each attribute function gets the raw value as passed in; with the builder's
                // sample call make(122,"v1",121,222,12345,12345,12345,7,8,...), n_rows arrives
                // here as the Integer 7 with the URI built from file:122.
                BiFunction<Object, String, Collection<String>> nRowsFn = propConv37.get("https://plead-project.org/ns/plead#n_rows");
                if (nRowsFn != null) {
                    unknownTypeMap.computeIfAbsent(filtered_file, k -> new HashSet<>());
                    if (n_rows != null)
                        unknownTypeMap.get(filtered_file).addAll(nRowsFn.apply(n_rows, filtered_file.getUri()));
                }
                // n_cols follows the same pattern; in the sample call above it is the Integer 8.
                BiFunction<Object, String, Collection<String>> nColsFn = propConv37.get("https://plead-project.org/ns/plead#n_cols");
                if (nColsFn != null) {
                    unknownTypeMap.computeIfAbsent(filtered_file, k -> new HashSet<>());
                    if (n_cols != null)
                        unknownTypeMap.get(filtered_file).addAll(nColsFn.apply(n_cols, filtered_file.getUri()));
                }
                // filename arrives as whatever object the caller passed; through the record-based
                // make it is the String from slot 2.
                BiFunction<Object, String, Collection<String>> filenameFn = propConv37.get("https://plead-project.org/ns/plead#filename");
                if (filenameFn != null) {
                    unknownTypeMap.computeIfAbsent(filtered_file, k -> new HashSet<>());
                    if (filename != null)
                        unknownTypeMap.get(filtered_file).addAll(filenameFn.apply(filename, filtered_file.getUri()));
                }
                // path comes last among the attributes, so its converter output is added after the
                // others in the same set.
                BiFunction<Object, String, Collection<String>> pathFn = propConv37.get("https://plead-project.org/ns/plead#path");
                if (pathFn != null) {
                    unknownTypeMap.computeIfAbsent(filtered_file, k -> new HashSet<>());
                    if (path != null)
                        unknownTypeMap.get(filtered_file).addAll(pathFn.apply(path, filtered_file.getUri()));
                }
            }
        }

        // The converter search order is DataFile, then CSVFile, then prov:Entity, as for the
        // input file. The identifier is handled last and merges into the same per-node map.
        if ((filtered_file)!=null) {
            // The idata table is chosen independently of the property-converter table above, so
            // the two passes can use converters registered under different types.
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv37 = null;
            if (idataConv37 == null) {
                idataConv37 = idataConverters.get("https://plead-project.org/ns/plead#DataFile");
            }
            if (idataConv37 == null) {
                idataConv37 = idataConverters.get("https://plead-project.org/ns/plead#CSVFile");
            }
            if (idataConv37 == null) {
                idataConv37 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            if (idataConv37 != null) {
                // Both type applications below pass the prov:type URI as value and property,
                // exactly as for the input file.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv37.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(filtered_file, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", filtered_file.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(filtered_file).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(filtered_file).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                if (typeFn != null) {
                    idata.computeIfAbsent(filtered_file, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", filtered_file.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(filtered_file).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(filtered_file).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // Attribute converters in this pass get the value, the node URI and their own
                // property URI, so one function registered under several keys can tell n_rows from
                // n_cols.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> nRowsFn = idataConv37.get("https://plead-project.org/ns/plead#n_rows");
                if (nRowsFn != null) {
                    // As in the known-type pass, the per-node map is created before the null test,
                    // so a null n_rows with a converter present still leaves the output file
                    // mapped to a possibly empty map.
                    idata.computeIfAbsent(filtered_file, k -> new HashMap<>());
                    if (n_rows != null) {
                        Collection<Pair<String, Collection<String>>> p = nRowsFn.apply(n_rows, filtered_file.getUri(), "https://plead-project.org/ns/plead#n_rows");
                        p.forEach(p2 -> {
                            idata.get(filtered_file).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(filtered_file).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> nColsFn = idataConv37.get("https://plead-project.org/ns/plead#n_cols");
                if (nColsFn != null) {
                    idata.computeIfAbsent(filtered_file, k -> new HashMap<>());
                    if (n_cols != null) {
                        Collection<Pair<String, Collection<String>>> p = nColsFn.apply(n_cols, filtered_file.getUri(), "https://plead-project.org/ns/plead#n_cols");
                        p.forEach(p2 -> {
                            idata.get(filtered_file).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(filtered_file).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // The filename converter receives the value as given, with no conversion to String
                // first.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> filenameFn = idataConv37.get("https://plead-project.org/ns/plead#filename");
                if (filenameFn != null) {
                    idata.computeIfAbsent(filtered_file, k -> new HashMap<>());
                    if (filename != null) {
                        Collection<Pair<String, Collection<String>>> p = filenameFn.apply(filename, filtered_file.getUri(), "https://plead-project.org/ns/plead#filename");
                        p.forEach(p2 -> {
                            idata.get(filtered_file).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(filtered_file).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> pathFn = idataConv37.get("https://plead-project.org/ns/plead#path");
                if (pathFn != null) {
                    idata.computeIfAbsent(filtered_file, k -> new HashMap<>());
                    if (path != null) {
                        Collection<Pair<String, Collection<String>>> p = pathFn.apply(path, filtered_file.getUri(), "https://plead-project.org/ns/plead#path");
                        p.forEach(p2 -> {
                            idata.get(filtered_file).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(filtered_file).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // The id converter is looked up even when no attribute converters exist in the
                // chosen table.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv37.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(filtered_file, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = idFn.apply(filtered_file, filtered_file.getUri(), "http://melsania.org/prov/extension#id");
                    p.forEach(p2 -> {
                        idata.get(filtered_file).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(filtered_file).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
            }
        }
        // The activity looks up its converters under prov:Activity and reports a single declared
        // type, SelectingData. Its start and end times are not converted.
        if ((filtering)!=null) {
            // The lookup key is prov:Activity, so converters registered only under prov:Entity
            // never apply to the activity.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv38 = propertyConverters.get("http://www.w3.org/ns/prov#Activity");
            if (propConv38 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv38.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(filtering, k -> new HashSet<>());
                    knownTypeMap.get(filtering).addAll(typeFn.apply("https://plead-project.org/ns/plead#SelectingData", filtering.getUri()));
                }
            }
        }

        // Candidates are SelectingData then prov:Activity; with neither registered the activity
        // gets no idata entry from this block.
        if ((filtering)!=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv38 = null;
            if (idataConv38 == null) {
                idataConv38 = idataConverters.get("https://plead-project.org/ns/plead#SelectingData");
            }
            if (idataConv38 == null) {
                idataConv38 = idataConverters.get("http://www.w3.org/ns/prov#Activity");
            }

            if (idataConv38 != null) {
                // Only the type and id functions are consulted for the activity, so its idata
                // comes from these two alone.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv38.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(filtering, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", filtering.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(filtering).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(filtering).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv38.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(filtering, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = idFn.apply(filtering, filtering.getUri(), "http://melsania.org/prov/extension#id");
                    p.forEach(p2 -> {
                        idata.get(filtering).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(filtering).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
            }
        }
        // Agents also report prov:Agent, which the generator does not declare.
        if ((engineer)!=null) {
            // Both agents use the prov:Agent table, and the engineer's type function is applied
            // three times, once per declared type: DataEngineer, Person and Agent.
            Map<String, BiFunction<Object, String, Collection<String>>> propConv39 = propertyConverters.get("http://www.w3.org/ns/prov#Agent");
            if (propConv39 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv39.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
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
        if ((engineer)!=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv39 = null;
            if (idataConv39 == null) {
                idataConv39 = idataConverters.get("https://plead-project.org/ns/plead#DataEngineer");
            }
            if (idataConv39 == null) {
                idataConv39 = idataConverters.get("http://www.w3.org/ns/prov#Person");
            }
            if (idataConv39 == null) {
                idataConv39 = idataConverters.get("http://www.w3.org/ns/prov#Agent");
            }

            if (idataConv39 != null) {
                // Each of the three type applications below passes identical arguments, so after
                // the first one the HashSet merge keeps only values not already returned.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv39.get("http://www.w3.org/ns/prov#type");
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
                // The engineer's id converter receives the QualifiedName object, as for the other
                // nodes.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv39.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(engineer, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = idFn.apply(engineer, engineer.getUri(), "http://melsania.org/prov/extension#id");
                    p.forEach(p2 -> {
                        idata.get(engineer).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(engineer).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
            }
        }
        // The organization mirrors the engineer block with CreditProvider, Organization and Agent
        // as its three declared types.
        if ((organization)!=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv40 = propertyConverters.get("http://www.w3.org/ns/prov#Agent");
            if (propConv40 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv40.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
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
        if ((organization)!=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv40 = null;
            if (idataConv40 == null) {
                idataConv40 = idataConverters.get("https://plead-project.org/ns/plead#CreditProvider");
            }
            if (idataConv40 == null) {
                idataConv40 = idataConverters.get("http://www.w3.org/ns/prov#Organization");
            }
            if (idataConv40 == null) {
                idataConv40 = idataConverters.get("http://www.w3.org/ns/prov#Agent");
            }

            // Like the engineer, the organization applies its type function three times with the
            // same arguments and then its id function.
            if (idataConv40 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv40.get("http://www.w3.org/ns/prov#type");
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
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv40.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(organization, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = idFn.apply(organization, organization.getUri(), "http://melsania.org/prov/extension#id");
                    p.forEach(p2 -> {
                        idata.get(organization).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(organization).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
            }
        }

        // From here on, each non-null node gets its fixed template types whether or not any
        // converter exists. These additions also include the base PROV class, which the converter
        // passes above do not supply for entities and the activity. The nodes follow the
        // generator's parameter order.
        if ((method)!=null) {
            // add returns false on a repeat, so calling call again for the same method leaves its
            // set unchanged.
            knownTypeMap.computeIfAbsent(method, k -> new HashSet<>());
            knownTypeMap.get(method).add("https://plead-project.org/ns/plead#Method");
        }

        // The method gets prov:Entity because generator creates it with newEntity.
        if ((method)!=null) {
            knownTypeMap.computeIfAbsent(method, k -> new HashSet<>());
            knownTypeMap.get(method).add("http://www.w3.org/ns/prov#Entity");
        }

        // The engineer's three fixed types match those its converter pass requests, so with no
        // converters registered the set ends up holding exactly these three strings.
        if ((engineer)!=null) {
            knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
            knownTypeMap.get(engineer).add("https://plead-project.org/ns/plead#DataEngineer");
        }

        if ((engineer)!=null) {
            knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
            knownTypeMap.get(engineer).add("http://www.w3.org/ns/prov#Person");
        }

        if ((engineer)!=null) {
            knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
            knownTypeMap.get(engineer).add("http://www.w3.org/ns/prov#Agent");
        }

        // For a first call with empty converter maps, knownTypeMap maps the input file to exactly
        // DataFile, CSVFile and prov:Entity.
        if ((file)!=null) {
            knownTypeMap.computeIfAbsent(file, k -> new HashSet<>());
            knownTypeMap.get(file).add("https://plead-project.org/ns/plead#DataFile");
        }

        if ((file)!=null) {
            knownTypeMap.computeIfAbsent(file, k -> new HashSet<>());
            knownTypeMap.get(file).add("https://plead-project.org/ns/plead#CSVFile");
        }

        if ((file)!=null) {
            knownTypeMap.computeIfAbsent(file, k -> new HashSet<>());
            knownTypeMap.get(file).add("http://www.w3.org/ns/prov#Entity");
        }

        // The organization's fixed types are CreditProvider, Organization and prov:Agent, matching
        // the two types generator declares plus the base class.
        if ((organization)!=null) {
            knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
            knownTypeMap.get(organization).add("https://plead-project.org/ns/plead#CreditProvider");
        }

        if ((organization)!=null) {
            knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
            knownTypeMap.get(organization).add("http://www.w3.org/ns/prov#Organization");
        }

        if ((organization)!=null) {
            knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
            knownTypeMap.get(organization).add("http://www.w3.org/ns/prov#Agent");
        }

        // The activity gets SelectingData and prov:Activity, the class generator creates it with
        // through newActivity.
        if ((filtering)!=null) {
            knownTypeMap.computeIfAbsent(filtering, k -> new HashSet<>());
            knownTypeMap.get(filtering).add("https://plead-project.org/ns/plead#SelectingData");
        }

        if ((filtering)!=null) {
            knownTypeMap.computeIfAbsent(filtering, k -> new HashSet<>());
            knownTypeMap.get(filtering).add("http://www.w3.org/ns/prov#Activity");
        }

        // The output file receives the same three fixed types as the input file; its attribute
        // values never reach knownTypeMap.
        if ((filtered_file)!=null) {
            knownTypeMap.computeIfAbsent(filtered_file, k -> new HashSet<>());
            knownTypeMap.get(filtered_file).add("https://plead-project.org/ns/plead#DataFile");
        }

        if ((filtered_file)!=null) {
            knownTypeMap.computeIfAbsent(filtered_file, k -> new HashSet<>());
            knownTypeMap.get(filtered_file).add("https://plead-project.org/ns/plead#CSVFile");
        }

        if ((filtered_file)!=null) {
            knownTypeMap.computeIfAbsent(filtered_file, k -> new HashSet<>());
            // After a first call with all six identifiers non-null and empty converter maps,
            // knownTypeMap holds 2 strings for method, 3 for engineer, 3 for file, 3 for
            // organization, 2 for filtering and 3 for filtered_file, while unknownTypeMap and
            // idata stay untouched.
            knownTypeMap.get(filtered_file).add("http://www.w3.org/ns/prov#Entity");
        }

        // Callers get nothing back from this method, so all results must be read from the maps
        // given to the constructor.
        return null;
    }
}
