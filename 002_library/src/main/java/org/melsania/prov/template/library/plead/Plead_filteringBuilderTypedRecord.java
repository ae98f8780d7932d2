package org.melsania.prov.template.library.plead;

import org.melsania.prov.model.QualifiedName;

/**
 * Flattens a call into the record layout read by make(Object[]) and used by propagateTypes, with
 * the template name in slot 0.
 */
public class Plead_filteringBuilderTypedRecord implements Plead_filteringBuilderInterface<Object[]> {
    @Override
    public Object[] call(QualifiedName filteredCsvFile, Object filename, QualifiedName supplementaryDataFile, QualifiedName method, QualifiedName creditProvider, QualifiedName dataEngineer, QualifiedName filteringProcess, Object nRows, Object nCols, Object path, Object time, Object attStartTime, Object attEndTime) {
        return new Object[]{"plead_filtering", filteredCsvFile, filename, supplementaryDataFile, method, creditProvider, dataEngineer, filteringProcess, nRows, nCols, path, time, attStartTime, attEndTime};
    }

}
