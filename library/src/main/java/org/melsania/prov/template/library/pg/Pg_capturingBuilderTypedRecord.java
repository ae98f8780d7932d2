/*
 * Packs the values of one processor call into a 13-slot array whose slot 0 is the template name.
 */
package org.melsania.prov.template.library.pg;

public class Pg_capturingBuilderTypedRecord implements org.melsania.prov.template.library.pg.Pg_capturingBuilderInterface<Object[]>  {

    
    /**
     * Slots 1 to 12 hold the arguments in call order, the numbering make(Object[]) and
     * propagateTypes use, e.g. player_before at 4 and pokemon_after at 12.
     */
    public Object[] call (org.melsania.prov.model.QualifiedName operation, org.melsania.prov.model.QualifiedName operation_type, java.lang.Object time, org.melsania.prov.model.QualifiedName player_before, org.melsania.prov.model.QualifiedName player_type, org.melsania.prov.model.QualifiedName team, org.melsania.prov.model.QualifiedName pokemon_before, org.melsania.prov.model.QualifiedName pokemon_type, java.lang.Object species, java.lang.Object strength, org.melsania.prov.model.QualifiedName player_after, org.melsania.prov.model.QualifiedName pokemon_after) {
        return new Object[] {"pg_capturing", operation, operation_type, time, player_before, player_type, team, pokemon_before, pokemon_type, species, strength, player_after, pokemon_after};
    }




}
