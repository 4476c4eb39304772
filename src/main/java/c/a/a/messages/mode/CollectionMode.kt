package c.a.a.messages.mode

import g.i.a.n_2

enum class CollectionMode {
    /**
     * The names given here are the serialized values, so renaming a constant keeps its JSON form.
     */
    @n_2(name = "schedule")
    SCHEDULE,

    @n_2(name = "immediate")
    IMMEDIATE
}
