/*
 * Packs a record's values into an Object[] with the template name at index 0 and the ten fields at
 * indexes 1 to 10, which are the positions make(Object[]) reads back and propagateTypes inspects.
 */
package org.melsania.prov.template.library.plead;

import org.melsania.prov.model.QualifiedName;

public class Plead_validatingBuilderTypedRecord implements Plead_validatingBuilderInterface<Object[]> {

    @Override
    public Object[] call(QualifiedName score, QualifiedName testing_dataset, QualifiedName organization, QualifiedName engineer, QualifiedName validating, Object path, Object score_value, Object time, Object start, Object end) {
        return new Object[] {
                "plead_validating",
                score, 
                testing_dataset, 
                organization, 
                engineer, 
                validating, 
                path, 
                score_value, 
                time, 
                start, 
                end
        };    
    }
}
