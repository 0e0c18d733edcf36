/*
 * Tests the Mirror reflection helpers: creating an object through a private no-arg constructor,
 * throwing InstantiationException when no such constructor exists, replacing a field's modifier
 * bits, and clearing final so a static final field can be reassigned.
 */
package io.github.norlelia.mirrors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import io.github.norlelia.mirrors.ex.InstantiationException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;

public class MirrorTest {

  /**
   * Starts as private static final, so after removeFinal only PRIVATE | STATIC should remain.
   */
  private static final Object VALUE = "old";

  /**
   * Only private at first; setModifiers replaces the bits outright, so PRIVATE is dropped.
   */
  private int plain;

  private static final class Hidden {

    private Hidden() {
    }

  }

  @Test
  public void newInstanceCallsPrivateConstructor() throws Exception {
    assertEquals(Hidden.class, Mirror.newInstance(Hidden.class).getClass());
  }

  @Test
  public void newInstanceWithoutNoArgConstructorThrows() {
    try {
      // Integer declares no no-arg constructor, so this call must throw.
      Mirror.newInstance(Integer.class);
      fail();
    } catch (final InstantiationException e) {
      assertEquals("Error instantiating class java.lang.Integer", e.getMessage());
      assertNull(e.getCause());
    }
  }

  @Test
  public void setModifiersSetsBits() throws Exception {
    final Field field = MirrorTest.class.getDeclaredField("plain");
    Mirror.setModifiers(field, Modifier.PUBLIC | Modifier.VOLATILE);
    assertEquals(Modifier.PUBLIC | Modifier.VOLATILE, field.getModifiers());
  }

  @Test
  public void removeFinalMakesStaticFinalSettable() throws Exception {
    final Field field = MirrorTest.class.getDeclaredField("VALUE");
    Mirror.removeFinal(field);
    assertEquals(Modifier.PRIVATE | Modifier.STATIC, field.getModifiers());
    field.setAccessible(true);
    field.set(null, "new");
    assertEquals("new", field.get(null));
  }

}
