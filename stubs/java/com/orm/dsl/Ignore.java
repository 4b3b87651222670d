// Stand-in for Sugar ORM's "ignore this field" annotation (com.orm.dsl.Ignore): SugarRecord stores no field carrying it.
package com.orm.dsl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
