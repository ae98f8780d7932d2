/*
 * Records type facts and converter-derived attribute data for every node named in one captured
 * event, writing into maps owned by the caller. call visits the new and old pokemon, the new and
 * old player and the operation in turn, and for each non-null node it consults two converter
 * tables. The first, propertyConverters, is looked up by generic PROV class and then by property
 * URI, and its string results go into unknownTypeMap. The second, idataConverters, is tried first
 * under the node's own type URI and falls back to the generic class; its (key, values) pairs are
 * merged into idata. A final pass marks each node's generic class in knownTypeMap and adds its raw
 * type URI to unknownTypeMap, and since every write is a set union, repeated calls over many
 * events grow the same maps without duplicating values.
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
 * Collects type information for the entities and the activity of one call and writes nothing of
 * its own: call always returns null, and all results go into the three maps handed to the
 * constructor, which are mutated in place and shared with whoever built this object.
 */
public class Pg_capturingBuilderTypeManagement<T> implements Pg_capturingBuilderInterface<T>   {

    private ProvFactory pf;
    /**
     * Per node, the generic PROV class URI (Entity or Activity). It is fixed by the node's role in
     * call, never by converter output.
     */
    private Map<QualifiedName, Set<String>> knownTypeMap;
    /**
     * Per node, type-like strings. These are converter output for prov#type and, for players, the
     * team property, plus the raw type URI passed into call.
     */
    private Map<QualifiedName, Set<String>> unknownTypeMap;
    /**
     * Outer key is a PROV class URI, inner key a property URI. Only prov#Entity and prov#Activity
     * are ever looked up here. Each function maps a property value and the subject node's URI to a
     * collection of strings.
     */
    private Map<String, Map<String, BiFunction<Object,String,Collection<String>>>> propertyConverters;
    /**
     * Per node, attribute key to accumulated values. It is merged from idataConverters output,
     * with inner HashSets created the first time a key is seen.
     */
    private Map<QualifiedName, Map<String, Collection<String>>> idata;
    /**
     * Outer key is either a specific type URI or a generic PROV class. Each function takes a
     * value, the subject URI and the property URI, and returns (key, values) pairs to merge into
     * idata.
     */
    private Map<String, Map<String, TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>>>>idataConverters;


   /**
    * Stores references only, so every update made by call lands in the caller's own maps. Nothing
    * is validated here; a null map surfaces as a NullPointerException the first time call reaches
    * code that uses it.
    */
   public Pg_capturingBuilderTypeManagement(ProvFactory pf,
						   Map<QualifiedName, Set<String>> knownTypeMap,
						   Map<QualifiedName, Set<String>> unknownTypeMap,
						   Map<String, Map<String, BiFunction<Object,String,Collection<String>>>> propertyConverters,
						   Map<QualifiedName, Map<String, Collection<String>>> idata,
						   Map<String, Map<String, TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>>>>idataConverters) {
            this.knownTypeMap=knownTypeMap;
            this.unknownTypeMap=unknownTypeMap;
            this.propertyConverters = propertyConverters;
            this.idata=idata;
            this.idataConverters = idataConverters;
            
            this.pf=pf;
   }

   /**
    * pokemon_type is shared by both pokemon nodes, and player_type and team by both player nodes,
    * so the old and new states of each receive the same type-derived strings. A null node skips
    * all of its blocks. A null type or team skips only the converter call that would read it,
    * while the map entry for the node may still be created.
    */
   @Override
   public T  call(QualifiedName operation,
                  QualifiedName operation_type,
                  Object time,
                  QualifiedName player_before,
                  QualifiedName player_type,
                  QualifiedName team,
                  QualifiedName pokemon_before,
                  QualifiedName pokemon_type,
                  Object species,
                  Object strength,
                  QualifiedName player_after,
                  QualifiedName pokemon_after) {
        // Entity converters for the new pokemon are chosen by the generic class prov#Entity alone;
        // pokemon_type plays no part in picking the table here, unlike the idata lookup below.
        if (pokemon_after!=null) {
            Map<String,BiFunction<Object,String,Collection<String>>> pokemonAfterConverters= propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (pokemonAfterConverters!=null) {
                BiFunction<Object,String,Collection<String>> pokemonAfterTypeConverter = pokemonAfterConverters.get("http://www.w3.org/ns/prov#type");
                if (pokemonAfterTypeConverter!=null) {
                    // The entry is created whenever a type converter is registered, even if
                    // pokemon_type is null, so a node can sit in unknownTypeMap with an empty set.
                    unknownTypeMap.computeIfAbsent(pokemon_after,k->new HashSet<>());
                    if (pokemon_type!=null) {
                        // The converter receives the type name as its value and the node's URI as
                        // context. A null return from the converter makes addAll throw a
                        // NullPointerException.
                        unknownTypeMap.get(pokemon_after).addAll(pokemonAfterTypeConverter.apply(pokemon_type,pokemon_after.getUri()));
                    }
                }
            }
        }

        // Converter lookup for the new pokemon tries the pokemon_type URI first and consults
        // prov#Entity only when that lookup finds nothing. A table registered for the specific
        // type therefore replaces the generic table entirely rather than adding to it.
        if (pokemon_after!=null) {
            Map<String,TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>>>pokemonAfterIdataConverters=null;
            if (pokemonAfterIdataConverters==null && pokemon_type!=null) {
                pokemonAfterIdataConverters= idataConverters.get(pokemon_type.getUri());
            }
            if (pokemonAfterIdataConverters==null) {
                pokemonAfterIdataConverters= idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }
            if (pokemonAfterIdataConverters!=null) {
                TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>> pokemonAfterIdataTypeConverter = pokemonAfterIdataConverters.get("http://www.w3.org/ns/prov#type");
                if (pokemonAfterIdataTypeConverter!=null) {
                    idata.computeIfAbsent(pokemon_after,k->new HashMap<>());
                    if (pokemon_type!=null) {
                        // Each returned pair is (attribute key, values). Pairs that share a key
                        // are unioned, so (k,[a]) followed by (k,[b,a]) leaves
                        // idata[pokemon_after][k] holding {a,b} plus anything stored there by
                        // earlier calls.
                        Collection<Pair<String,Collection<String>>>p= pokemonAfterIdataTypeConverter.apply(pokemon_type,pokemon_after.getUri(),"http://www.w3.org/ns/prov#type");
                        p.forEach(p2-> {
                            idata.get(pokemon_after).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(pokemon_after).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // The id converter is given the node itself as its value, so it runs whenever it
                // is registered, whether or not pokemon_type is set.
                TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>> pokemonAfterIdataIdConverter = pokemonAfterIdataConverters.get("http://melsania.org/prov/extension#id");
                if (pokemonAfterIdataIdConverter!=null) {
                    idata.computeIfAbsent(pokemon_after,k->new HashMap<>());
                    if (pokemon_after!=null) {
                        Collection<Pair<String,Collection<String>>>p= pokemonAfterIdataIdConverter.apply(pokemon_after,pokemon_after.getUri(),"http://melsania.org/prov/extension#id");
                        p.forEach(p2-> {
                            idata.get(pokemon_after).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(pokemon_after).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }


        // Player converters also cover the team property. Team output goes into the same
        // unknownTypeMap set as type output, so the two sources cannot be told apart afterwards.
        if (player_after!=null) {
            Map<String,BiFunction<Object,String,Collection<String>>> playerAfterConverters= propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (playerAfterConverters!=null) {
                BiFunction<Object,String,Collection<String>> playerAfterTypeConverter = playerAfterConverters.get("http://www.w3.org/ns/prov#type");
                if (playerAfterTypeConverter!=null) {
                    unknownTypeMap.computeIfAbsent(player_after,k->new HashSet<>());
                    if (player_type!=null) {
                        unknownTypeMap.get(player_after).addAll(playerAfterTypeConverter.apply(player_type,player_after.getUri()));
                    }
                }
                BiFunction<Object,String,Collection<String>> playerAfterTeamConverter = playerAfterConverters.get("http://sociam.org/pokemongo#team");
                if (playerAfterTeamConverter!=null) {
                    unknownTypeMap.computeIfAbsent(player_after,k->new HashSet<>());
                    if (team!=null) {
                        unknownTypeMap.get(player_after).addAll(playerAfterTeamConverter.apply(team,player_after.getUri()));
                    }
                }
            }
        }

        // Same specific-then-generic lookup as for the pokemon, this time keyed by player_type.
        if (player_after!=null) {
            Map<String,TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>>>playerAfterIdataConverters=null;
            if (playerAfterIdataConverters==null && player_type!=null) {
                playerAfterIdataConverters= idataConverters.get(player_type.getUri());
            }
            if (playerAfterIdataConverters==null) {
                playerAfterIdataConverters= idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }
            if (playerAfterIdataConverters!=null) {
                TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>> playerAfterIdataTypeConverter = playerAfterIdataConverters.get("http://www.w3.org/ns/prov#type");
                if (playerAfterIdataTypeConverter!=null) {
                    idata.computeIfAbsent(player_after,k->new HashMap<>());
                    if (player_type!=null) {
                        Collection<Pair<String,Collection<String>>>p= playerAfterIdataTypeConverter.apply(player_type,player_after.getUri(),"http://www.w3.org/ns/prov#type");
                        p.forEach(p2-> {
                            idata.get(player_after).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(player_after).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // Team pairs merge into the same per-node map as type and id pairs; if two
                // converters emit the same key, their values are unioned under it.
                TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>> playerAfterIdataTeamConverter = playerAfterIdataConverters.get("http://sociam.org/pokemongo#team");
                if (playerAfterIdataTeamConverter!=null) {
                    idata.computeIfAbsent(player_after,k->new HashMap<>());
                    if (team!=null) {
                        Collection<Pair<String,Collection<String>>>p= playerAfterIdataTeamConverter.apply(team,player_after.getUri(),"http://sociam.org/pokemongo#team");
                        p.forEach(p2-> {
                            idata.get(player_after).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(player_after).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                // Like the pokemon id step, this passes the player node itself, so it does not
                // depend on player_type or team being present.
                TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>> playerAfterIdataIdConverter = playerAfterIdataConverters.get("http://melsania.org/prov/extension#id");
                if (playerAfterIdataIdConverter!=null) {
                    idata.computeIfAbsent(player_after,k->new HashMap<>());
                    if (player_after!=null) {
                        Collection<Pair<String,Collection<String>>>p= playerAfterIdataIdConverter.apply(player_after,player_after.getUri(),"http://melsania.org/prov/extension#id");
                        p.forEach(p2-> {
                            idata.get(player_after).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(player_after).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }


        // The old pokemon is handled exactly like the new one, with the same pokemon_type. If
        // pokemon_before and pokemon_after are equal names, both passes write into a single entry.
        if (pokemon_before!=null) {
            Map<String,BiFunction<Object,String,Collection<String>>> pokemonBeforeConverters= propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (pokemonBeforeConverters!=null) {
                BiFunction<Object,String,Collection<String>> pokemonBeforeTypeConverter = pokemonBeforeConverters.get("http://www.w3.org/ns/prov#type");
                if (pokemonBeforeTypeConverter!=null) {
                    unknownTypeMap.computeIfAbsent(pokemon_before,k->new HashSet<>());
                    if (pokemon_type!=null) {
                        unknownTypeMap.get(pokemon_before).addAll(pokemonBeforeTypeConverter.apply(pokemon_type,pokemon_before.getUri()));
                    }
                }
            }
        }

        // Lookup order matches the new pokemon: the type-specific table first, then prov#Entity.
        if (pokemon_before!=null) {
            Map<String,TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>>>pokemonBeforeIdataConverters=null;
            if (pokemonBeforeIdataConverters==null && pokemon_type!=null) {
                pokemonBeforeIdataConverters= idataConverters.get(pokemon_type.getUri());
            }
            if (pokemonBeforeIdataConverters==null) {
                pokemonBeforeIdataConverters= idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }
            if (pokemonBeforeIdataConverters!=null) {
                TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>> pokemonBeforeIdataTypeConverter = pokemonBeforeIdataConverters.get("http://www.w3.org/ns/prov#type");
                if (pokemonBeforeIdataTypeConverter!=null) {
                    idata.computeIfAbsent(pokemon_before,k->new HashMap<>());
                    if (pokemon_type!=null) {
                        Collection<Pair<String,Collection<String>>>p= pokemonBeforeIdataTypeConverter .apply(pokemon_type,pokemon_before.getUri(),"http://www.w3.org/ns/prov#type");
                        p.forEach(p2-> {
                            idata.get(pokemon_before).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(pokemon_before).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>> pokemonBeforeIdataIdConverter = pokemonBeforeIdataConverters.get("http://melsania.org/prov/extension#id");
                if (pokemonBeforeIdataIdConverter!=null) {
                    idata.computeIfAbsent(pokemon_before,k->new HashMap<>());
                    if (pokemon_before!=null) {
                        Collection<Pair<String,Collection<String>>>p= pokemonBeforeIdataIdConverter.apply(pokemon_before,pokemon_before.getUri(),"http://melsania.org/prov/extension#id");
                        p.forEach(p2-> {
                            idata.get(pokemon_before).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(pokemon_before).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }


        // Mirrors the new-player block for the previous player state, using the same player_type
        // and team values.
        if (player_before!=null) {
            Map<String,BiFunction<Object,String,Collection<String>>> playerBeforeConverters= propertyConverters.get("http://www.w3.org/ns/prov#Entity");
            if (playerBeforeConverters!=null) {
                BiFunction<Object,String,Collection<String>> playerBeforeTypeConverter = playerBeforeConverters.get("http://www.w3.org/ns/prov#type");
                if (playerBeforeTypeConverter!=null) {
                    unknownTypeMap.computeIfAbsent(player_before,k->new HashSet<>());
                    if (player_type!=null) {
                        unknownTypeMap.get(player_before).addAll(playerBeforeTypeConverter.apply(player_type,player_before.getUri()));
                    }
                }
                BiFunction<Object,String,Collection<String>> playerBeforeTeamConverter = playerBeforeConverters.get("http://sociam.org/pokemongo#team");
                if (playerBeforeTeamConverter!=null) {
                    unknownTypeMap.computeIfAbsent(player_before,k->new HashSet<>());
                    if (team!=null) {
                        unknownTypeMap.get(player_before).addAll(playerBeforeTeamConverter.apply(team,player_before.getUri()));
                    }
                }
            }
        }

        // Same fallback lookup as for player_after. Type, team and id pairs for the old player
        // accumulate in its own idata entry.
        if (player_before!=null) {
            Map<String,TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>>>playerBeforeIdataConverters=null;
            if (playerBeforeIdataConverters==null && player_type!=null) {
                playerBeforeIdataConverters= idataConverters.get(player_type.getUri());
            }
            if (playerBeforeIdataConverters==null) {
                playerBeforeIdataConverters= idataConverters.get("http://www.w3.org/ns/prov#Entity");
            }
            if (playerBeforeIdataConverters!=null) {
                TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>> playerBeforeIdataTypeConverter = playerBeforeIdataConverters.get("http://www.w3.org/ns/prov#type");
                if (playerBeforeIdataTypeConverter!=null) {
                    idata.computeIfAbsent(player_before,k->new HashMap<>());
                    if (player_type!=null) {
                        Collection<Pair<String,Collection<String>>>p= playerBeforeIdataTypeConverter .apply(player_type,player_before.getUri(),"http://www.w3.org/ns/prov#type");
                        p.forEach(p2-> {
                            idata.get(player_before).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(player_before).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>> playerBeforeIdataTeamConverter = playerBeforeIdataConverters.get("http://sociam.org/pokemongo#team");
                if (playerBeforeIdataTeamConverter!=null) {
                    idata.computeIfAbsent(player_before,k->new HashMap<>());
                    if (team!=null) {
                        Collection<Pair<String,Collection<String>>>p= playerBeforeIdataTeamConverter .apply(team,player_before.getUri(),"http://sociam.org/pokemongo#team");
                        p.forEach(p2-> {
                            idata.get(player_before).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(player_before).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>> playerBeforeIdataIdConverter = playerBeforeIdataConverters.get("http://melsania.org/prov/extension#id");
                if (playerBeforeIdataIdConverter!=null) {
                    idata.computeIfAbsent(player_before,k->new HashMap<>());
                    if (player_before!=null) {
                        Collection<Pair<String,Collection<String>>>p= playerBeforeIdataIdConverter.apply(player_before,player_before.getUri(),"http://melsania.org/prov/extension#id");
                        p.forEach(p2-> {
                            idata.get(player_before).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(player_before).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }


        // The operation is an activity, so its property converters are looked up under
        // prov#Activity instead of prov#Entity.
        if (operation!=null) {
            Map<String,BiFunction<Object,String,Collection<String>>> operationConverters= propertyConverters.get("http://www.w3.org/ns/prov#Activity");
            if (operationConverters!=null) {
                BiFunction<Object,String,Collection<String>> operationTypeConverter = operationConverters.get("http://www.w3.org/ns/prov#type");
                if (operationTypeConverter!=null) {
                    unknownTypeMap.computeIfAbsent(operation,k->new HashSet<>());
                    if (operation_type!=null) {
                        unknownTypeMap.get(operation).addAll(operationTypeConverter.apply(operation_type,operation.getUri()));
                    }
                }
            }
        }

        // Idata for the operation is keyed by operation_type first. The fallback is prov#Activity,
        // so an activity never picks up the entity converter table.
        if (operation!=null) {
            Map<String,TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>>>operationIdataConverters=null;
            if (operationIdataConverters==null && operation_type!=null) {
                operationIdataConverters= idataConverters.get(operation_type.getUri());
            }
            if (operationIdataConverters==null) {
                operationIdataConverters= idataConverters.get("http://www.w3.org/ns/prov#Activity");
            }
            if (operationIdataConverters!=null) {
                TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>> operationIdataTypeConverter = operationIdataConverters.get("http://www.w3.org/ns/prov#type");
                if (operationIdataTypeConverter!=null) {
                    idata.computeIfAbsent(operation,k->new HashMap<>());
                    if (operation_type!=null) {
                        Collection<Pair<String,Collection<String>>>p= operationIdataTypeConverter.apply(operation_type,operation.getUri(),"http://www.w3.org/ns/prov#type");
                        p.forEach(p2-> {
                            idata.get(operation).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(operation).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
                TriFunction<Object,String,String,Collection<Pair<String,Collection<String>>>> operationIdataIdConverter = operationIdataConverters.get("http://melsania.org/prov/extension#id");
                if (operationIdataIdConverter!=null) {
                    idata.computeIfAbsent(operation,k->new HashMap<>());
                    if (operation!=null) {
                        // As with the entities, the id converter receives the operation name
                        // itself and runs regardless of operation_type.
                        Collection<Pair<String,Collection<String>>>p= operationIdataIdConverter.apply(operation,operation.getUri(),"http://melsania.org/prov/extension#id");
                        p.forEach(p2-> {
                            idata.get(operation).computeIfAbsent(p2.getLeft(), k -> new HashSet<>());
                            idata.get(operation).get(p2.getLeft()).addAll(p2.getRight());
                        });
                    }
                }
            }
        }


        // Final pass. Each node's role fixes its generic class in knownTypeMap independently of
        // any converter, so the class is recorded even when neither converter table has an entry.
        if (pokemon_after!=null) {
            knownTypeMap.computeIfAbsent(pokemon_after, k -> new HashSet<>());
            knownTypeMap.get(pokemon_after).add("http://www.w3.org/ns/prov#Entity");
        }

        // The raw type URI is stored alongside converter output. If a converter already returned
        // the same string, the set keeps a single copy.
        if (pokemon_after!=null && pokemon_type!=null) {
            unknownTypeMap.computeIfAbsent(pokemon_after, k -> new HashSet<>());
            unknownTypeMap.get(pokemon_after).add(pokemon_type.getUri());
        }

        if (player_after!=null) {
            knownTypeMap.computeIfAbsent(player_after, k -> new HashSet<>());
            knownTypeMap.get(player_after).add("http://www.w3.org/ns/prov#Entity");
        }

        if (player_after!=null && player_type!=null) {
            unknownTypeMap.computeIfAbsent(player_after, k -> new HashSet<>());
            unknownTypeMap.get(player_after).add(player_type.getUri());
        }

        // The old pokemon gets prov#Entity too; it shares pokemon_type with the new pokemon, so
        // both end up with the same raw type URI.
        if (pokemon_before!=null) {
            knownTypeMap.computeIfAbsent(pokemon_before, k -> new HashSet<>());
            knownTypeMap.get(pokemon_before).add("http://www.w3.org/ns/prov#Entity");
        }

        if (pokemon_before!=null && pokemon_type!=null) {
            unknownTypeMap.computeIfAbsent(pokemon_before, k -> new HashSet<>());
            unknownTypeMap.get(pokemon_before).add(pokemon_type.getUri());
        }

        // Only the operation is marked prov#Activity; the four entity nodes are all marked
        // prov#Entity.
        if (operation!=null) {
            knownTypeMap.computeIfAbsent(operation, k -> new HashSet<>());
            knownTypeMap.get(operation).add("http://www.w3.org/ns/prov#Activity");
        }

        // operation_type is recorded verbatim, next to whatever the prov#Activity type converter
        // produced earlier in this call.
        if (operation!=null && operation_type!=null) {
            unknownTypeMap.computeIfAbsent(operation, k -> new HashSet<>());
            unknownTypeMap.get(operation).add(operation_type.getUri());
        }

        if (player_before!=null) {
            knownTypeMap.computeIfAbsent(player_before, k -> new HashSet<>());
            knownTypeMap.get(player_before).add("http://www.w3.org/ns/prov#Entity");
        }

        // player_type is shared with player_after, so both player nodes get the same raw type URI.
        if (player_before!=null && player_type!=null) {
            unknownTypeMap.computeIfAbsent(player_before, k -> new HashSet<>());
            unknownTypeMap.get(player_before).add(player_type.getUri());
        }

        // Callers read knownTypeMap, unknownTypeMap and idata after one or more calls to collect
        // the results.
        return null;
   }
}
