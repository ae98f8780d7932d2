/*
 * A single-method callback that takes a splitting record's seventeen fields as separate arguments
 * and maps them to a result type chosen by the caller.
 */
package org.melsania.prov.template.library.plead.client.common;

@FunctionalInterface
public interface Plead_splittingProcessor <T> {

    /**
     * The parameters are positional, and many share a type, so the caller and the implementation
     * must keep this exact order.
     */
    public T process(Integer __split_file1, String __filename1, Integer __split_file2, String __filename2, Integer __file, Integer __organization, Integer __engineer, Integer __splitting, Integer __n_rows1, Integer __n_cols1, String __path1, Integer __n_rows2, Integer __n_cols2, String __path2, String __time, String __start, String __end);

    

}
