import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;

import com.galsara.streaming.binary.mapper.annotations.BinaryCreator;
import com.galsara.streaming.binary.mapper.annotations.BinaryFloat;
import com.galsara.streaming.binary.mapper.annotations.BinaryNulTerminateString;
import com.galsara.streaming.binary.mapper.annotations.BinaryUnsignedShort;

/**
 * This example shows what a binary mapper finds on a binary data object: the
 * constructor marked with {@link BinaryCreator} and the annotations of its
 * parameters. It reads no bytes.
 * 
 */
public class BinaryLayoutExample {

    /**
     * This is a small binary data object with a sensor id, a temperature and a
     * label.
     * 
     */
    public static class Measurement {

        private final int sensorId;
        private final float temperature;
        private final String label;

        /**
         * This constructor creates the object from its binary fields.
         * 
         * @param sensorId    The sensor id.
         * @param temperature The temperature.
         * @param label       The label.
         */
        @BinaryCreator
        public Measurement(@BinaryUnsignedShort(value = "sensor id", position = 0) int sensorId,
                @BinaryFloat(value = "temperature", position = 1) float temperature,
                @BinaryNulTerminateString("label") String label) {
            this.sensorId = sensorId;
            this.temperature = temperature;
            this.label = label;
        }
    }

    /**
     * This method prints the annotation, name and position of each parameter of
     * the creator constructor.
     * 
     * @param args The arguments are not used.
     * @throws Exception An {@link Exception} is thrown if an annotation can't be
     *                   read.
     */
    public static void main(String[] args) throws Exception {
        // getDeclaredConstructors also returns non-public constructors. Every constructor that
        // carries the creator marker is printed, so two marked constructors would both be listed.
        for (Constructor<?> constructor : Measurement.class.getDeclaredConstructors()) {
            if (!constructor.isAnnotationPresent(BinaryCreator.class)) {
                continue;
            }
            // Parameter annotations come in declaration order. Each parameter here has exactly
            // one, so index zero never fails; an unannotated parameter would throw
            // ArrayIndexOutOfBoundsException.
            for (Annotation[] annotations : constructor.getParameterAnnotations()) {
                Annotation annotation = annotations[0];
                Class<? extends Annotation> type = annotation.annotationType();
                // Every annotation read here must declare both value and position, or getMethod
                // throws. The first line printed is "BinaryUnsignedShort name=sensor id
                // position=0".
                System.out.println(type.getSimpleName() + " name=" + type.getMethod("value").invoke(annotation)
                        + " position=" + type.getMethod("position").invoke(annotation));
            }
        }
    }

}
