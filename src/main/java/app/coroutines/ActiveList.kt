/*
 * Serves as the head of a circular list of job nodes that always reports itself active; toString
 * lists the nodes only when DUBUGN is set.
 */
package app.coroutines

internal class ActiveList : LockFreeLinkedListHead(), Incomplete {
    public override val list: ActiveList get() = this

    public override val isActive: Boolean get() = true

    override fun toString(): String = if (DUBUGN) formatList("Active") else super.toString()

    fun formatList(name: String): String = buildString {
        append("List{")
        append(name)
        append("}")
        append('[')
        var first = true
        var node = next as LockFreeLinkedListNode
        // Walks forward from the head until it wraps back to it, printing only JobNode entries,
        // separated by commas.
        while (node != this@ActiveList) {
            if (node is JobNode<*>) {
                if (first) first = false else append(", ")
                append(node)
            }
            node = node.next()
        }
        append(']')
    }
}
