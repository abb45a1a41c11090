// Stand-in for the Parse Android SDK's @ParseClassName: the server class a ParseObject subclass stands for.
package com.parse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ParseClassName {
    String value();
}
