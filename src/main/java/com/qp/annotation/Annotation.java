package com.qp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识要由 AnnotationPars 按资源名绑定的 view
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Annotation {

	/** 资源id的名字 */
	String id();

	/** 是否响应点击 */
	boolean is_click() default false;

	/** 是否响应列表项点击 */
	boolean is_item_click() default false;
}
