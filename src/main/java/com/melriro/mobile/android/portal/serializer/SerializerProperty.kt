package com.melriro.mobile.android.portal.serializer

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

/**
 * Description. Annotation that describes that annotated field should
 * be serialized using the described parameters
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializerProperty(

    val value: String = "",
    val required: Boolean = false,
    val transformer: KClass<out Transformer> = DefaultTransformer::class

)
