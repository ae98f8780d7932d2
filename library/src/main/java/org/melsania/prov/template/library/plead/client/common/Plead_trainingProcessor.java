/*
 * Callback that takes the ten training fields by position, in the order that records, text lines
 * and SQL tuples all follow.
 */
package org.melsania.prov.template.library.plead.client.common;

public interface Plead_trainingProcessor<T>{
    
    public T process(Integer __pipeline, String __filename, Integer __training_dataset, Integer __organization, Integer __engineer, Integer __training, String __path, String __time, String __start, String __end);
}
