/*
 * Reflection helpers that build an object through its no-argument constructor, private ones
 * included, and overwrite a field's modifier bits, such as clearing final.
 */
package io.github.norlelia.mirrors;

import io.github.norlelia.mirrors.ex.InstantiationException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class Mirror {

  private Mirror() {
  }

  /**
   * @throws InstantiationException if the class can't be created through its no-arg constructor
   */
  public static <T> T newInstance(final Class<T> tClass) throws InstantiationException {
    try {
      final Constructor<T> tConstructor = tClass.getDeclaredConstructor();
      tConstructor.setAccessible(true);
      return tConstructor.newInstance();
    } catch (final Exception e) {
      // Any failure, whether a missing constructor or an error inside it, surfaces as this one
      // checked exception.
      throw new InstantiationException(tClass);
    }
  }

  @SuppressWarnings("JavaReflectionMemberAccess")
  public static void setModifiers(final Field field, final int m) throws Exception {
    final Field mField = Field.class.getDeclaredField("modifiers");
    mField.setAccessible(true);
    // Replaces the whole modifier set with m, so callers pass every bit they want kept.
    mField.setInt(field, m);
  }

  public static void removeFinal(final Field field) throws Exception {
    // Clears only FINAL, so private static final (0x1A) becomes 0x0A.
    setModifiers(field, field.getModifiers() & ~Modifier.FINAL);
  }

}
