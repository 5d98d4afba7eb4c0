/*
 * Binds view fields by resource name. Each declared View field that carries @Annotation with a
 * non-empty id is looked up with find_id, given the owner as click or item-click listener as its
 * flags ask, and then assigned. An exception skips only that field.
 */
package com.qp.annotation;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AbsListView;

import com.qp.base.Base;
import com.qp.util.Util;

import java.lang.reflect.Field;

public class AnnotationPars {
	
	@SuppressLint("NewApi")
	public static void pars(Base base){
		if(base != null){
			// getDeclaredFields covers only the concrete class, so annotated fields declared in
			// superclasses are not bound.
			Field[] fields = base.getClass().getDeclaredFields();
			if(fields!= null &&fields.length!=0){
				for (Field field : fields) {
					try {
						Class<?> cls = field.getType();
						if (View.class.isAssignableFrom(cls)&& field.isAnnotationPresent(Annotation.class)) {//判断是否是属于view.并且被标识找到的
							field.setAccessible(true);//设置访问权限
							Annotation annotation = field.getAnnotation(Annotation.class);//得到标识
							String id = annotation.id();
							if(!Util.isEmpty(id)){
								View view = base.find_id(id);
								if(annotation.is_click()){//判断是否是可以响应一刻。
									view.setOnClickListener(base);
								}
								// Item clicks can be wired only when the view found is an
								// AbsListView; otherwise the flag has no effect.
								if(view instanceof AbsListView){
									AbsListView absListView = (AbsListView) view;
									if(annotation.is_item_click()){
										absListView.setOnItemClickListener(base);
									}
								}
								field.set(base, view);//为base设置值
							}
						}
					} catch (Exception e) {
						continue;
					}
				}
			}
		}
	}

}
