// Stand-in for Sugar ORM's "ignore this field" annotation (obfuscated name com.orm.a.a_2): SugarRecord stores no field carrying it.
package com.orm.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
}
