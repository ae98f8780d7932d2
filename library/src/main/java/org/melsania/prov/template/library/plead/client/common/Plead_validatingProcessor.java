/*
 * Declares a processor that receives one validating record's ten values and returns a result of
 * type T.
 */
package org.melsania.prov.template.library.plead.client.common;

public interface Plead_validatingProcessor<T>{
    
    public T process(Integer __score, Integer __testing_dataset, Integer __organization, Integer __engineer, Integer __validating, String __path, Double __score_value, String __time, String __start, String __end);
}
