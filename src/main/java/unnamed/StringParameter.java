/*
 * Runtime-retained annotation for method parameters, with a string value that defaults to empty
 * and an encoding name that defaults to "binary".
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface StringParameter {
    String value() default "";

    String encoding() default "binary";
}
