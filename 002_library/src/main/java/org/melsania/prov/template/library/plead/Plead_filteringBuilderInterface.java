package org.melsania.prov.template.library.plead;

import org.melsania.prov.model.QualifiedName;

/**
 * Receives one filtering record with identifiers already resolved; the parameter order is the
 * column order of the record.
 */
public interface Plead_filteringBuilderInterface<T> {
    T call(QualifiedName filteredCsvFile, Object filename, QualifiedName supplementaryDataFile, QualifiedName method, QualifiedName creditProvider, QualifiedName dataEngineer, QualifiedName filteringProcess, Object nRows, Object nCols, Object path, Object time, Object attStartTime, Object attEndTime);

}
