/*
 * Attaches a required string and an optional namespace string to types, which reflection can read
 * at run time.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类型级注解（类 / 接口），带取值与可选命名空间，运行时保留。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface TypeNamespace {
    // Unlike namespace, this element has no default, so every use must give it.
    String value();
    /** 命名空间，默认为空串 */
    String namespace() default "";
}
