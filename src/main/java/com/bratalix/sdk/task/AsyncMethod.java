package com.bratalix.sdk.task;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//@Retention 注解：保留到运行时，可通过反射读取
@Retention(RetentionPolicy.RUNTIME)

//@Target 注解：只能修饰方法，标记需异步执行的方法
@Target(ElementType.METHOD)
public @interface AsyncMethod {
}
