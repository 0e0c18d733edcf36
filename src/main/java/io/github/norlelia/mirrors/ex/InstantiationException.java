/*
 * Checked exception whose message names the class that could not be instantiated.
 */
package io.github.norlelia.mirrors.ex;

public final class InstantiationException extends Exception {

  public InstantiationException(final Class<?> clazz) {
    super("Error instantiating " + clazz);
  }

}
