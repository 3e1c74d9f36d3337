package skin.attr

/**
 * Resource IDs are keyed by name alone, so equal names in different namespaces collide.
 */
data class SkinAttribute(
    val nameSpace: String,//属性的命名空间
    val name: String//属性名
)
