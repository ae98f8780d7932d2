package org.melsania.prov.client;

/**
 * A client builder whose records are stored as rows of a table.
 */
public interface SQL {

    String getSQLInsert();

    String getSQLInsertStatement();
}
