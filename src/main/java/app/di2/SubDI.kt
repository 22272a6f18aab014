package app.di2

import app.di.typetokens.BindingKey
import app.di.typetokens.DIContainer
import app.di.typetokens.DIContainer2

// Forwards every lookup to the wrapped container; key and level only describe this nesting.
public class SubDI(
    public val directDI: DIContainer,
    public val key: BindingKey,
    public val level: Int,
) : DIContainer {

    override fun instance(type: org.kodein.type.c_2, tag: Any?): Any? = directDI.instance(type, tag)

    /**
     * Returns the wrapped container, not this wrapper, so later lookups no longer carry key or
     * level.
     */
    override fun direct(): DIContainer = directDI

    override fun container(): DIContainer2 = directDI.container()

    override fun on(): DIContainer = directDI.on()
}
