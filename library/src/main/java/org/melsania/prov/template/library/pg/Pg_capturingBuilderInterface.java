/*
 * Callback that make hands the twelve resolved event values to, so the caller decides what T is
 * built from them.
 */
package org.melsania.prov.template.library.pg;

public interface Pg_capturingBuilderInterface<T>  {


    /**
     * Parameters follow record slots 1 to 12; only time, species and strength arrive as plain
     * objects.
     */
    public T call (org.melsania.prov.model.QualifiedName operation, org.melsania.prov.model.QualifiedName operation_type, java.lang.Object time, org.melsania.prov.model.QualifiedName player_before, org.melsania.prov.model.QualifiedName player_type, org.melsania.prov.model.QualifiedName team, org.melsania.prov.model.QualifiedName pokemon_before, org.melsania.prov.model.QualifiedName pokemon_type, java.lang.Object species, java.lang.Object strength, org.melsania.prov.model.QualifiedName player_after, org.melsania.prov.model.QualifiedName pokemon_after);





}
