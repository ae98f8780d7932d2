/*
 * Records the type and attribute data of six provenance nodes for one splitting step into maps
 * that the caller owns. The six nodes are a source file, two split output files, a splitting
 * activity, an engineer agent and an organization agent. The constructor keeps references to those
 * maps and to two converter tables, and each call to call writes through them and returns null.
 * For each non-null node, converters looked up by PROV class add converted type strings to
 * knownTypeMap and converted attribute strings to unknownTypeMap. Converters looked up by the
 * node's most specific type add key-to-values entries to idata. A last pass adds each node's fixed
 * type URIs to knownTypeMap directly, so those types appear even when no converter is registered.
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
 * The class keeps no data of its own apart from references to the maps it was given, so repeated
 * calls, or several builders built on the same maps, all add to one shared result. Every write
 * goes through computeIfAbsent and add or addAll, so all three result maps and the sets they hold
 * must accept changes.
 */
public class Plead_splittingBuilderTypeManagement<T> implements  Plead_splittingBuilderInterface<T> {

    private ProvFactory pf;
    /**
     * Maps a node name to the type strings collected for it: first the type converter's output,
     * then the literal type URIs added in the final pass of call.
     */
    private Map<QualifiedName, Set<String>> knownTypeMap;
    /**
     * Maps a node name to converted attribute strings taken from row count, column count, file
     * name and path. Only the two split files are written here, and all four attributes of a node
     * share one set, so the strings are not kept apart by property.
     */
    private Map<QualifiedName, Set<String>> unknownTypeMap;
    /**
     * The outer key is a PROV class URI (Entity, Activity or Agent) and the inner key is a
     * property URI. Each function receives a raw value and the node's URI and returns strings to
     * store.
     */
    private Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> propertyConverters;
    /**
     * Maps a node name to a map from result key to a string set. The keys come from the left side
     * of the pairs the idata converters return, so a single converter call can fill several keys
     * at once.
     */
    private Map<QualifiedName, Map<String, Collection<String>>> idata;
    /**
     * The outer key is a type URI, tried from the node's most specific type down to its base PROV
     * class. Each function receives a value, the node URI and the property URI, and returns pairs
     * of key and values to merge into idata.
     */
    private Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>>> idataConverters;

    /**
     * Stores each reference exactly as passed, with no copying. Writes made by call are therefore
     * visible to the caller, and changes the caller makes to these maps are seen by later calls.
     */
    public Plead_splittingBuilderTypeManagement(ProvFactory pf, Map<QualifiedName, Set<String>> knownTypeMap, Map<QualifiedName, Set<String>> unknownTypeMap, Map<String, Map<String, BiFunction<Object, String, Collection<String>>>> propertyConverters, Map<QualifiedName, Map<String, Collection<String>>> idata, Map<String, Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>>> idataConverters) {
        this.knownTypeMap=knownTypeMap;
        this.unknownTypeMap=unknownTypeMap;
        this.propertyConverters=propertyConverters;
        this.idata=idata;
        this.idataConverters=idataConverters;
        this.pf=pf;
    }


    /**
     * Fills the shared maps for each non-null node and always returns null, so callers read the
     * maps rather than the result. A null node parameter skips every block for that node, while a
     * null attribute value skips only its own converter call. A converter that throws ends the
     * call with its exception, and so does one that returns null, because addAll and forEach
     * receive that null. Earlier writes stay in place, while later nodes and the final fixed-type
     * pass are not reached.
     */
    @Override
    public T call(QualifiedName split_file1,
                  Object filename1,
QualifiedName split_file2,
                  Object filename2,
QualifiedName file,
QualifiedName organization,
QualifiedName engineer,
QualifiedName splitting,
                  Object n_rows1,
                  Object n_cols1,
                  Object path1,
                  Object n_rows2,
                  Object n_cols2,
                  Object path2,
                  Object time,
                  Object start,
                  Object end
                  ){




        // Source file: only its types and id are recorded, because call takes no row, column, name
        // or path values for it. Its property converters come from the Entity table, the PROV
        // class for files.
        if ((file)     !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv29 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv29 != null) {
                // The type converter receives the type URI itself as the value and the file's URI
                // as context, and the strings it returns join the file's known types.
                BiFunction<Object, String, Collection<String>> typeFn = propConv29.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    // computeIfAbsent guarantees that the get which follows returns a set: the
                    // first write for a node creates its entry and later writes extend that same
                    // set.
                    knownTypeMap.computeIfAbsent(file, k -> new HashSet<>());
                    knownTypeMap.get(file).addAll(typeFn.apply("https://plead-project.org/ns/plead#DataFile", file.getUri()));
                }
                // Same converter with the CSV type URI, so the file can carry both the DataFile
                // and CSVFile results, merged into its one set.
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(file, k -> new HashSet<>());
                    knownTypeMap.get(file).addAll(typeFn.apply("https://plead-project.org/ns/plead#CSVFile", file.getUri()));
                }
            }
        }

        if ((file)     !=null) {
            // Chooses the idata converter table by the first key present, in order DataFile,
            // CSVFile, then the base Entity table. For example, if only the Entity key is
            // registered, the first two lookups return null and the Entity table is used. If
            // DataFile is registered, the CSVFile and Entity tables are never read for this node.
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv29 = null;
            if (idataConv29 == null) {
                idataConv29 = idataConverters.get("https://plead-project.org/ns/plead#DataFile");
            }
            if (idataConv29 == null) {
                idataConv29 = idataConverters.get("https://plead-project.org/ns/plead#CSVFile");
            }
            if (idataConv29 == null) {
                idataConv29 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            if (idataConv29 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn = idataConv29.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(file, k -> new HashMap<>());
                    // The type converter is called with the PROV type property URI both as the
                    // value and as the key argument, and the file URI in between. Each returned
                    // pair names a key in idata and the strings to add under it.
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", file.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        // For each pair, the key's set is created on first use and then extended,
                        // so two pairs with the same left key merge their values into one set.
                        idata.get(file).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(file).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // Calls the type converter again with identical arguments, adding into the same
                // key sets. A set that this method created is a HashSet and keeps each string
                // once.
                if (typeFn != null) {
                    idata.computeIfAbsent(file, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply("http://www.w3.org/ns/prov#type", file.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(file).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(file).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // The id converter receives the QualifiedName object itself, not a string,
                // together with its URI and the id property URI.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv29.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    // The file's idata entry is created as soon as an id converter is found,
                    // before the converter runs.
                    idata.computeIfAbsent(file, k -> new HashMap<>());
                    if (file != null) {
                        Collection<Pair<String, Collection<String>>> p = idFn.apply(file, file.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(file).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(file).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // Second split output: besides its types, its row count, column count, file name and path
        // pass through Entity property converters into unknownTypeMap, all using the values that
        // end in 2.
        if ((split_file2)    !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv30 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv30 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv30.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(split_file2, k -> new HashSet<>());
                    knownTypeMap.get(split_file2).addAll(typeFn.apply("https://plead-project.org/ns/plead#DataFile", split_file2.getUri()));
                }
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(split_file2, k -> new HashSet<>());
                    knownTypeMap.get(split_file2).addAll(typeFn.apply("https://plead-project.org/ns/plead#CSVFile", split_file2.getUri()));
                }
                // Each attribute converter gets the raw Object value and the node URI. The set is
                // created before the null check, so if a converter is registered but n_rows2 is
                // null, split_file2 still gains an entry in unknownTypeMap that may stay empty.
                BiFunction<Object, String, Collection<String>> nRowsFn = propConv30.get("https://plead-project.org/ns/plead#n_rows");
                if (nRowsFn != null) {
                    unknownTypeMap.computeIfAbsent(split_file2, k -> new HashSet<>());
                    if (n_rows2 != null)
                        unknownTypeMap.get(split_file2).addAll(nRowsFn.apply(  n_rows2  , split_file2.getUri()));
                }
                // Column count follows the same pattern and writes into the same per-node set as
                // the row count, so the two results cannot be told apart by property afterwards.
                BiFunction<Object, String, Collection<String>> nColsFn = propConv30.get("https://plead-project.org/ns/plead#n_cols");
                if (nColsFn != null) {
                    unknownTypeMap.computeIfAbsent(split_file2, k -> new HashSet<>());
                    if (n_cols2 != null)
                        unknownTypeMap.get(split_file2).addAll(nColsFn.apply(  n_cols2  , split_file2.getUri()));
                }
                // The file name comes from filename2, the value that belongs to split_file2.
                BiFunction<Object, String, Collection<String>> filenameFn = propConv30.get("https://plead-project.org/ns/plead#filename");
                if (filenameFn != null) {
                    unknownTypeMap.computeIfAbsent(split_file2, k -> new HashSet<>());
                    if (filename2 != null)
                        unknownTypeMap.get(split_file2).addAll(filenameFn.apply(  filename2  , split_file2.getUri()));
                }
                // Path is the last attribute, and with a registered converter and null path2 it
                // too leaves only the empty set.
                BiFunction<Object, String, Collection<String>> pathFn = propConv30.get("https://plead-project.org/ns/plead#path");
                if (pathFn != null) {
                    unknownTypeMap.computeIfAbsent(split_file2, k -> new HashSet<>());
                    if (path2 != null)
                        unknownTypeMap.get(split_file2).addAll(pathFn.apply(  path2  , split_file2.getUri()));
                }
            }
        }

        if ((split_file2)    !=null) {
            // Same lookup order as for the source file: DataFile, then CSVFile, then Entity. The
            // first table found supplies every converter used below for this node.
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv30 = null;
            if (idataConv30 == null) {
                idataConv30 = idataConverters.get("https://plead-project.org/ns/plead#DataFile");
            }
            if (idataConv30 == null) {
                idataConv30 = idataConverters.get("https://plead-project.org/ns/plead#CSVFile");
            }
            if (idataConv30 == null) {
                idataConv30 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            if (idataConv30 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn=idataConv30.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(split_file2, k -> new HashMap<>());
                    // As for the source file, the type property URI is passed both as the value
                    // and as the key argument.
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply(  "http://www.w3.org/ns/prov#type"  , split_file2.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(split_file2).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(split_file2).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // A second run with identical arguments, merging into the same key sets.
                if (typeFn != null) {
                    idata.computeIfAbsent(split_file2, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p=typeFn.apply(  "http://www.w3.org/ns/prov#type"  , split_file2.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(split_file2).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(split_file2).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // Unlike the type call, attribute calls pass the real argument value, with the
                // property URI as the key argument, so one converter can label its output pairs by
                // property.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> nRowsFn=idataConv30.get("https://plead-project.org/ns/plead#n_rows");
                if (nRowsFn != null) {
                    idata.computeIfAbsent(split_file2, k -> new HashMap<>());
                    // A null row count skips only the converter call: the idata entry for
                    // split_file2 was already created by the line above.
                    if (n_rows2 != null) {
                        Collection<Pair<String, Collection<String>>> p=nRowsFn.apply(  n_rows2  , split_file2.getUri(), "https://plead-project.org/ns/plead#n_rows");
                        p.forEach(p2 -> {
                            idata.get(split_file2).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(split_file2).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // Column count uses n_cols2 and the n_cols property URI as the key argument.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> nColsFn=idataConv30.get("https://plead-project.org/ns/plead#n_cols");
                if (nColsFn != null) {
                    idata.computeIfAbsent(split_file2, k -> new HashMap<>());
                    if (n_cols2 != null) {
                        Collection<Pair<String, Collection<String>>> p=nColsFn.apply(  n_cols2  , split_file2.getUri(), "https://plead-project.org/ns/plead#n_cols");
                        p.forEach(p2 -> {
                            idata.get(split_file2).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(split_file2).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // File name uses filename2 with the filename property URI.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> filenameFn=idataConv30.get("https://plead-project.org/ns/plead#filename");
                if (filenameFn != null) {
                    idata.computeIfAbsent(split_file2, k -> new HashMap<>());
                    if (filename2 != null) {
                        Collection<Pair<String, Collection<String>>> p=filenameFn.apply(  filename2  , split_file2.getUri(), "https://plead-project.org/ns/plead#filename");
                        p.forEach(p2 -> {
                            idata.get(split_file2).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(split_file2).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // Path uses path2 with the path property URI.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> pathFn=idataConv30.get("https://plead-project.org/ns/plead#path");
                if (pathFn != null) {
                    idata.computeIfAbsent(split_file2, k -> new HashMap<>());
                    if (path2 != null) {
                        Collection<Pair<String, Collection<String>>> p=pathFn.apply(  path2  , split_file2.getUri(), "https://plead-project.org/ns/plead#path");
                        p.forEach(p2 -> {
                            idata.get(split_file2).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(split_file2).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // The id converter again receives the QualifiedName object as its value, not a
                // string taken from it.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv30.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(split_file2, k -> new HashMap<>());
                    if (split_file2 != null) {
                        Collection<Pair<String, Collection<String>>> p=idFn.apply(split_file2, split_file2.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(split_file2).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(split_file2).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // First split output, handled step for step like split_file2 above but with the values
        // ending in 1. Each attribute value must stay paired with its own file, or one file's
        // counts and paths would be recorded under the other's name.
        if ((split_file1)    !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv31 = propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (propConv31 != null) {
                BiFunction<Object, String, Collection<String>> typeFn = propConv31.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(split_file1, k -> new HashSet<>());
                    knownTypeMap.get(split_file1).addAll(typeFn.apply("https://plead-project.org/ns/plead#DataFile", split_file1.getUri()));
                }
                if (typeFn != null) {
                    knownTypeMap.computeIfAbsent(split_file1, k -> new HashSet<>());
                    knownTypeMap.get(split_file1).addAll(typeFn.apply("https://plead-project.org/ns/plead#CSVFile", split_file1.getUri()));
                }
                // Row count from n_rows1; a null value still leaves the created set in
                // unknownTypeMap.
                BiFunction<Object, String, Collection<String>> nRowsFn = propConv31.get("https://plead-project.org/ns/plead#n_rows");
                if (nRowsFn != null) {
                    unknownTypeMap.computeIfAbsent(split_file1, k -> new HashSet<>());
                    if (n_rows1 != null)
                        unknownTypeMap.get(split_file1).addAll(nRowsFn.apply(  n_rows1  , split_file1.getUri()));
                }
                // Column count from n_cols1, sharing the file's one set in unknownTypeMap with the
                // other attributes.
                BiFunction<Object, String, Collection<String>> nColsFn = propConv31.get("https://plead-project.org/ns/plead#n_cols");
                if (nColsFn != null) {
                    unknownTypeMap.computeIfAbsent(split_file1, k -> new HashSet<>());
                    if (n_cols1 != null)
                        unknownTypeMap.get(split_file1).addAll(nColsFn.apply(  n_cols1  , split_file1.getUri()));
                }
                // File name from filename1.
                BiFunction<Object, String, Collection<String>> filenameFn = propConv31.get("https://plead-project.org/ns/plead#filename");
                if (filenameFn != null) {
                    unknownTypeMap.computeIfAbsent(split_file1, k -> new HashSet<>());
                    if (filename1 != null)
                        unknownTypeMap.get(split_file1).addAll(filenameFn.apply(  filename1  , split_file1.getUri()));
                }
                // Path from path1.
                BiFunction<Object, String, Collection<String>> pathFn = propConv31.get("https://plead-project.org/ns/plead#path");
                if (pathFn != null) {
                    unknownTypeMap.computeIfAbsent(split_file1, k -> new HashSet<>());
                    if (path1 != null)
                        unknownTypeMap.get(split_file1).addAll(pathFn.apply(  path1  , split_file1.getUri()));
                }
            }
        }

        // Converter table lookup order: DataFile, then CSVFile, then Entity.
        if ((split_file1)    !=null) {
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv31 = null;
            if (idataConv31 == null) {
                idataConv31 = idataConverters.get("https://plead-project.org/ns/plead#DataFile");
            }
            if (idataConv31 == null) {
                idataConv31 = idataConverters.get("https://plead-project.org/ns/plead#CSVFile");
            }
            if (idataConv31 == null) {
                idataConv31 = idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }

            if (idataConv31 != null) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn=idataConv31.get("http://www.w3.org/ns/prov#type");
                if (typeFn != null) {
                    idata.computeIfAbsent(split_file1, k -> new HashMap<>());
                    // Type conversion for split_file1, with the type property URI as both value
                    // and key.
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply(  "http://www.w3.org/ns/prov#type"  , split_file1.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(split_file1).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(split_file1).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // Second type run with identical arguments, merging into the same sets.
                if (typeFn != null) {
                    idata.computeIfAbsent(split_file1, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p=typeFn.apply(  "http://www.w3.org/ns/prov#type"  , split_file1.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(split_file1).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(split_file1).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // Row count into idata, skipped when n_rows1 is null; the entry for the node
                // exists either way.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> nRowsFn=idataConv31.get("https://plead-project.org/ns/plead#n_rows");
                if (nRowsFn != null) {
                    idata.computeIfAbsent(split_file1, k -> new HashMap<>());
                    if (n_rows1 != null) {
                        Collection<Pair<String, Collection<String>>> p=nRowsFn.apply(  n_rows1  , split_file1.getUri(), "https://plead-project.org/ns/plead#n_rows");
                        p.forEach(p2 -> {
                            idata.get(split_file1).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(split_file1).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // Column count into idata from n_cols1.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> nColsFn=idataConv31.get("https://plead-project.org/ns/plead#n_cols");
                if (nColsFn != null) {
                    idata.computeIfAbsent(split_file1, k -> new HashMap<>());
                    if (n_cols1 != null) {
                        Collection<Pair<String, Collection<String>>> p=nColsFn.apply(  n_cols1  , split_file1.getUri(), "https://plead-project.org/ns/plead#n_cols");
                        p.forEach(p2 -> {
                            idata.get(split_file1).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(split_file1).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // File name into idata from filename1.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> filenameFn=idataConv31.get("https://plead-project.org/ns/plead#filename");
                if (filenameFn != null) {
                    idata.computeIfAbsent(split_file1, k -> new HashMap<>());
                    if (filename1 != null) {
                        Collection<Pair<String, Collection<String>>> p=filenameFn.apply(  filename1  , split_file1.getUri(), "https://plead-project.org/ns/plead#filename");
                        p.forEach(p2 -> {
                            idata.get(split_file1).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(split_file1).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // Path into idata from path1.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> pathFn=idataConv31.get("https://plead-project.org/ns/plead#path");
                if (pathFn != null) {
                    idata.computeIfAbsent(split_file1, k -> new HashMap<>());
                    if (path1 != null) {
                        Collection<Pair<String, Collection<String>>> p=pathFn.apply(  path1  , split_file1.getUri(), "https://plead-project.org/ns/plead#path");
                        p.forEach(p2 -> {
                            idata.get(split_file1).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(split_file1).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // Id conversion with the QualifiedName object as its value.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv31.get("http://melsania.org/prov/extension#id");
                if (idFn != null) {
                    idata.computeIfAbsent(split_file1, k -> new HashMap<>());
                    if (split_file1 != null) {
                        Collection<Pair<String, Collection<String>>> p=idFn.apply(split_file1, split_file1.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(split_file1).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(split_file1).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // Splitting activity: its property converters come from the Activity table, and only its
        // type goes through them.
        if ((splitting)      !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv32= propertyConverters.get("http://www.w3.org/ns/prov#Activity");
            if (propConv32!=null) {
                BiFunction<Object, String, Collection<String>> typeFn=propConv32.get("http://www.w3.org/ns/prov#type");
                if (typeFn!=null) {
                    knownTypeMap.computeIfAbsent(splitting, k -> new HashSet<>());
                    // The only type URI sent through the converter here is SplittingData; the base
                    // Activity type is added later, in the final pass.
                    knownTypeMap.get(splitting).addAll(typeFn.apply("https://plead-project.org/ns/plead#SplittingData", splitting.getUri()));
                }
            }
        }

        if ((splitting)      !=null)
        {
            // The lookup goes straight from SplittingData to the base Activity table, with no type
            // in between.
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv32=null;
            if (idataConv32 == null) {
                idataConv32 = idataConverters.get("https://plead-project.org/ns/plead#SplittingData");
            }
            if (idataConv32 == null) {
                idataConv32= idataConverters.get("http://www.w3.org/ns/prov#Activity");
            }

            if (idataConv32!=null ) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn=idataConv32.get("http://www.w3.org/ns/prov#type");
                if (typeFn!=null) {
                    idata.computeIfAbsent(splitting, k -> new HashMap<>());
                    // Type conversion for the activity, with the type property URI as both value
                    // and key.
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply(  "http://www.w3.org/ns/prov#type"  , splitting.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(splitting).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(splitting).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // The activity's id converter receives the QualifiedName object.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn=idataConv32.get("http://melsania.org/prov/extension#id");
                if (idFn!=null) {
                    idata.computeIfAbsent(splitting, k -> new HashMap<>());
                    if (splitting != null) {
                        Collection<Pair<String, Collection<String>>> p=idFn.apply(splitting, splitting.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(splitting).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(splitting).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // Engineer agent: a converter from the Agent table is applied to three type URIs in turn,
        // DataEngineer, then Person, then Agent, all merging into one set.
        if ((engineer)       !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv33= propertyConverters.get("http://www.w3.org/ns/prov#Agent");
            if (propConv33!=null) {
                BiFunction<Object, String, Collection<String>> typeFn=propConv33.get("http://www.w3.org/ns/prov#type");
                if (typeFn!=null) {
                    knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
                    knownTypeMap.get(engineer).addAll(typeFn.apply("https://plead-project.org/ns/plead#DataEngineer", engineer.getUri()));
                }
                if (typeFn!=null) {
                    knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
                    knownTypeMap.get(engineer).addAll(typeFn.apply("http://www.w3.org/ns/prov#Person", engineer.getUri()));
                }
                if (typeFn!=null) {
                    knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
                    knownTypeMap.get(engineer).addAll(typeFn.apply("http://www.w3.org/ns/prov#Agent", engineer.getUri()));
                }
            }
        }

        if ((engineer)       !=null)
        {
            // Most specific type first: DataEngineer, then Person, then the base Agent table.
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv33=null;
            if (idataConv33 == null) {
                idataConv33 = idataConverters.get("https://plead-project.org/ns/plead#DataEngineer");
            }
            if (idataConv33 == null) {
                idataConv33= idataConverters.get("http://www.w3.org/ns/prov#Person");
            }
            if (idataConv33 == null) {
                idataConv33= idataConverters.get("http://www.w3.org/ns/prov#Agent");
            }

            if (idataConv33!=null ) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn=idataConv33.get("http://www.w3.org/ns/prov#type");
                if (typeFn!=null) {
                    idata.computeIfAbsent(engineer, k -> new HashMap<>());
                    // Type conversion for the engineer, with the type property URI as both value
                    // and key.
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply(  "http://www.w3.org/ns/prov#type"  , engineer.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(engineer).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(engineer).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // The second and third runs use identical arguments and merge into the same key
                // sets as the first.
                if (typeFn!=null) {
                    idata.computeIfAbsent(engineer, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p=typeFn.apply(  "http://www.w3.org/ns/prov#type"  , engineer.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(engineer).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(engineer).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                if (typeFn!=null) {
                    idata.computeIfAbsent(engineer, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p=typeFn.apply(  "http://www.w3.org/ns/prov#type"  , engineer.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(engineer).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(engineer).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // The engineer's id converter receives the QualifiedName object.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv33.get("http://melsania.org/prov/extension#id");
                if (idFn!=null) {
                    idata.computeIfAbsent(engineer, k -> new HashMap<>());
                    if (engineer != null) {
                        Collection<Pair<String, Collection<String>>> p=idFn.apply(engineer, engineer.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(engineer).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(engineer).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }
        // Organization agent: the Agent table's converter is applied to CreditProvider,
        // Organization and Agent, all merging into the organization's one set.
        if ((organization)   !=null) {
            Map<String, BiFunction<Object, String, Collection<String>>> propConv34= propertyConverters.get("http://www.w3.org/ns/prov#Agent");
            if (propConv34!=null) {
                BiFunction<Object, String, Collection<String>> typeFn=propConv34.get("http://www.w3.org/ns/prov#type");
                if (typeFn!=null) {
                    knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
                    knownTypeMap.get(organization).addAll(typeFn.apply("https://plead-project.org/ns/plead#CreditProvider", organization.getUri()));
                }
                if (typeFn!=null) {
                    knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
                    knownTypeMap.get(organization).addAll(typeFn.apply("http://www.w3.org/ns/prov#Organization", organization.getUri()));
                }
                if (typeFn!=null) {
                    knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
                    knownTypeMap.get(organization).addAll(typeFn.apply("http://www.w3.org/ns/prov#Agent", organization.getUri()));
                }
            }
        }

        if ((organization)   !=null)
        {
            // Lookup order: CreditProvider, then Organization, then the base Agent table.
            Map<String, TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>>> idataConv34=null;
            if (idataConv34 == null) {
                idataConv34 = idataConverters.get("https://plead-project.org/ns/plead#CreditProvider");
            }
            if (idataConv34 == null) {
                idataConv34= idataConverters.get("http://www.w3.org/ns/prov#Organization");
            }
            if (idataConv34 == null) {
                idataConv34= idataConverters.get("http://www.w3.org/ns/prov#Agent");
            }

            if (idataConv34!=null ) {
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> typeFn=idataConv34.get("http://www.w3.org/ns/prov#type");
                if (typeFn!=null) {
                    idata.computeIfAbsent(organization, k -> new HashMap<>());
                    // Type conversion for the organization, with the type property URI as both
                    // value and key.
                    Collection<Pair<String, Collection<String>>> p = typeFn.apply(  "http://www.w3.org/ns/prov#type"  , organization.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(organization).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(organization).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // The second and third runs use identical arguments and merge into the same key
                // sets.
                if (typeFn!=null) {
                    idata.computeIfAbsent(organization, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p=typeFn.apply(  "http://www.w3.org/ns/prov#type"  , organization.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(organization).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(organization).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                if (typeFn!=null) {
                    idata.computeIfAbsent(organization, k -> new HashMap<>());
                    Collection<Pair<String, Collection<String>>> p=typeFn.apply(  "http://www.w3.org/ns/prov#type"  , organization.getUri(), "http://www.w3.org/ns/prov#type");
                    p.forEach(p2 -> {
                        idata.get(organization).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                        idata.get(organization).get(p2.getLeft()).addAll(p2.getRight());
                    });
                }
                // The organization's id converter receives the QualifiedName object.
                TriFunction<Object, String, String, Collection<Pair<String, Collection<String>>>> idFn = idataConv34.get("http://melsania.org/prov/extension#id");
                if (idFn!=null) {
                    idata.computeIfAbsent(organization, k -> new HashMap<>());
                    if (organization != null) {
                        Collection<Pair<String, Collection<String>>> p=idFn.apply(organization, organization.getUri(), "http://melsania.org/prov/extension#id");
                        p.forEach(p2 -> {
                            idata.get(organization).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(organization).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }

       // Final fixed-type pass: adds each node's type URIs as literal strings, whatever converters
       // exist. For example, with empty propertyConverters and idataConverters and only engineer
       // non-null, the call leaves knownTypeMap mapping engineer to DataEngineer, Agent and
       // Person, and writes nothing to unknownTypeMap or idata.
       if ((engineer)!=null)
       {  knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
           knownTypeMap.get(engineer)
                   .add("https://plead-project.org/ns/plead#DataEngineer");
       }

       if ((engineer)!=null)
       {  knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
           knownTypeMap.get(engineer)
                   .add("http://www.w3.org/ns/prov#Agent");
       }

       if ((engineer)!=null)
       {  knownTypeMap.computeIfAbsent(engineer, k -> new HashSet<>());
           knownTypeMap.get(engineer)
                   .add("http://www.w3.org/ns/prov#Person");
       }

       // The file gains the Entity type here. The converter pass sent only DataFile and CSVFile
       // through the type converter, so Entity enters knownTypeMap only through this block.
       if ((file)!=null)
       {  knownTypeMap.computeIfAbsent(file, k -> new HashSet<>());
           knownTypeMap.get(file)
                   .add("https://plead-project.org/ns/plead#DataFile");
       }

       if ((file)!=null)
       {  knownTypeMap.computeIfAbsent(file, k -> new HashSet<>());
           knownTypeMap.get(file)
                   .add("http://www.w3.org/ns/prov#Entity");
       }

       if ((file)!=null)
       {  knownTypeMap.computeIfAbsent(file, k -> new HashSet<>());
           knownTypeMap.get(file)
                   .add("https://plead-project.org/ns/plead#CSVFile");
       }

       // Organization gets Organization, Agent and CreditProvider; the order of adds does not
       // affect a set's contents.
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

       if ((organization)!=null)
       {  knownTypeMap.computeIfAbsent(organization, k -> new HashSet<>());
           knownTypeMap.get(organization)
                   .add("https://plead-project.org/ns/plead#CreditProvider");
       }

       // The splitting activity gets SplittingData and then Activity; the base Activity type is
       // added only in this pass.
       if ((splitting)!=null)
       {  knownTypeMap.computeIfAbsent(splitting, k -> new HashSet<>());
           knownTypeMap.get(splitting)
                   .add("https://plead-project.org/ns/plead#SplittingData");
       }

       if ((splitting)!=null)
       {  knownTypeMap.computeIfAbsent(splitting, k -> new HashSet<>());
           knownTypeMap.get(splitting)
                   .add("http://www.w3.org/ns/prov#Activity");
       }

       // The second split file gets DataFile, Entity and CSVFile, the same three types as the
       // source file.
       if ((split_file2)!=null)
       {  knownTypeMap.computeIfAbsent(split_file2, k -> new HashSet<>());
           knownTypeMap.get(split_file2)
                   .add("https://plead-project.org/ns/plead#DataFile");
       }

       if ((split_file2)!=null)
       {  knownTypeMap.computeIfAbsent(split_file2, k -> new HashSet<>());
           knownTypeMap.get(split_file2)
                   .add("http://www.w3.org/ns/prov#Entity");
       }

       if ((split_file2)!=null)
       {  knownTypeMap.computeIfAbsent(split_file2, k -> new HashSet<>());
           knownTypeMap.get(split_file2)
                   .add("https://plead-project.org/ns/plead#CSVFile");
       }

       // The first split file gets the same three types, completing the fixed types for all six
       // nodes.
       if ((split_file1)!=null)
       {  knownTypeMap.computeIfAbsent(split_file1, k -> new HashSet<>());
           knownTypeMap.get(split_file1)
                   .add("https://plead-project.org/ns/plead#DataFile");
       }

       if ((split_file1)!=null)
       {  knownTypeMap.computeIfAbsent(split_file1, k -> new HashSet<>());
           knownTypeMap.get(split_file1)
                   .add("http://www.w3.org/ns/prov#Entity");
       }

       if ((split_file1)!=null)
       {  knownTypeMap.computeIfAbsent(split_file1, k -> new HashSet<>());
           knownTypeMap.get(split_file1)
                   .add("https://plead-project.org/ns/plead#CSVFile");
       }

        // Always null: the results live only in the shared maps.
        return null;
    }
}
