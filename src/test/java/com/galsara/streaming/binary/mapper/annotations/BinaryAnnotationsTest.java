package com.galsara.streaming.binary.mapper.annotations;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;

import org.junit.Test;

/**
 * This test reads the binary annotations back at runtime as a binary mapper
 * does.
 * 
 */
public class BinaryAnnotationsTest {

    /**
     * Packet carries markers on a field, a method and a constructor, plus an unmarked constructor
     * that gives the creator check a negative case.
     */
    static class Packet {

        @BinaryBoolean(value = "active", position = 0)
        boolean active;

        @BinaryCreator
        Packet(@BinarySignedByte("kind") byte kind, @BinarySignedShort("offset") short offset,
                @BinarySignedInt("count") int count, @BinarySignedLong("time") long time,
                @BinaryUnsignedByte("flags") int flags, @BinaryUnsignedShort("port") int port,
                @BinaryUnsignedInt("size") long size, @BinaryFloat("ratio") float ratio,
                @BinaryDouble("value") double value) {
        }

        Packet(boolean active) {
        }

        @BinaryNulTerminateString(value = "name", position = 10)
        String getName() {
            return null;
        }
    }

    /**
     * This test reads the names and positions of the type annotations on a
     * field, a method and the parameters of a constructor.
     * 
     * @throws Exception An {@link Exception} is thrown if a member is missing.
     */
    @Test
    public void typeAnnotationsAreReadBackAtRuntime() throws Exception {
        // getAnnotation returns null unless the annotation is kept at runtime, so a retention
        // change makes these reads throw NullPointerException.
        BinaryBoolean active = Packet.class.getDeclaredField("active").getAnnotation(BinaryBoolean.class);
        assertEquals("active", active.value());
        assertEquals(0, active.position());
        BinaryNulTerminateString name = Packet.class.getDeclaredMethod("getName")
                .getAnnotation(BinaryNulTerminateString.class);
        assertEquals("name", name.value());
        assertEquals(10, name.position());

        // Unsigned annotations sit on wider Java types: int for the unsigned byte and short, long
        // for the unsigned int. For example, 65535 does not fit a short.
        Constructor<?> creator = Packet.class.getDeclaredConstructor(byte.class, short.class, int.class,
                long.class, int.class, int.class, long.class, float.class, double.class);
        Class<?>[] types = { BinarySignedByte.class, BinarySignedShort.class, BinarySignedInt.class,
                BinarySignedLong.class, BinaryUnsignedByte.class, BinaryUnsignedShort.class, BinaryUnsignedInt.class,
                BinaryFloat.class, BinaryDouble.class };
        String[] names = { "kind", "offset", "count", "time", "flags", "port", "size", "ratio", "value" };
        Annotation[][] parameters = creator.getParameterAnnotations();
        Class<?>[] foundTypes = new Class<?>[parameters.length];
        String[] foundNames = new String[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            // Each parameter has exactly one annotation, so an unannotated parameter would make
            // index zero throw.
            Annotation annotation = parameters[i][0];
            foundTypes[i] = annotation.annotationType();
            foundNames[i] = (String) foundTypes[i].getMethod("value").invoke(annotation);
            // No parameter sets a position, so the default -1 is expected. The result is compared
            // as a boxed Integer, so position must stay an int.
            assertEquals(-1, foundTypes[i].getMethod("position").invoke(annotation));
        }
        // The arrays are compared in order, which is the declaration order of the parameters.
        assertArrayEquals(types, foundTypes);
        assertArrayEquals(names, foundNames);
    }

    /**
     * This test finds the creator marker on its constructor and not on the other
     * one.
     * 
     * @throws Exception An {@link Exception} is thrown if a constructor is
     *                   missing.
     */
    @Test
    public void creatorIsFoundOnItsConstructorOnly() throws Exception {
        assertTrue(Packet.class.getDeclaredConstructor(byte.class, short.class, int.class, long.class, int.class,
                int.class, long.class, float.class, double.class).isAnnotationPresent(BinaryCreator.class));
        assertFalse(Packet.class.getDeclaredConstructor(boolean.class).isAnnotationPresent(BinaryCreator.class));
    }

}
