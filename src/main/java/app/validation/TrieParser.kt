/*
 * Matches the longest of a fixed set of strings at a given offset, using a compressed trie of
 * ActionHandler nodes. The init block inserts each string one character at a time into sorted
 * child lists, marks end nodes terminal, and then compressTrie merges single-child chains into
 * multi-character edges. create walks the trie from the offset and remembers the last terminal
 * node it passed. It then returns the end index, or a ResultLambda when the setter reports a
 * conflict or nothing matched.
 */
package app.validation

import app.bridge.ConvertedValue
import app.bridge2.ProxyHandler
import app.markdown.list.PrefixComparator

public class TrieParser(
    strings: Collection<String>,
    private val setter: ProxyHandler<String>,
    private val whatThisExpects: String,
) : ValidationRuleFactory {

    /**
     * The root is never terminal because empty strings are rejected, so create never matches zero
     * characters.
     */
    private val root = ActionHandler()

    init {
        for(string in strings) {
            require(string.isNotEmpty()) { "Found an empty string in $whatThisExpects" }
            var current = root

            for(char in string) {
                val index = current.children.binarySearch(0, current.children.size, PrefixComparator(char.toString(), 5))
                current = if(index < 0) {
                    val newStorage = ActionHandler()
                    // A negative binarySearch result encodes the insertion point as -point - 1, so
                    // inserting here keeps children sorted for later searches.
                    current.children.add(-index - 1, char.toString() to newStorage)
                    newStorage
                } else {
                    current.children[index].second as ActionHandler
                }
            }

            // Reaching a node that is already terminal means the same string was inserted earlier.
            require(!current.terminal) { "The string '$string' was passed several times" }
            current.terminal = true
        }

        compressTrie(root)
    }

    public companion object {
        // Merges every non-terminal node that has a single child into its parent edge
        private fun compressTrie(node: ActionHandler) {
            // Children are compressed first, so a whole chain collapses in one pass: with "abc"
            // and "abd", root's edge a leads to a node whose only edge is b, and these become one
            // edge "ab" to the node holding edges c and d.
            for(child in node.children) {
                compressTrie(child.second as ActionHandler)
            }

            val newChildren = mutableListOf<Pair<String, ActionHandler>>()
            for((key, value) in node.children) {
                val child = value as ActionHandler
                // A terminal child keeps its own edge, because merging it would lose the match
                // that ends there.
                if(!child.terminal && child.children.size == 1) {
                    val innerChild = child.children.single()
                    newChildren += key + innerChild.first to innerChild.second as ActionHandler
                } else {
                    newChildren += key to child
                }
            }

            node.children.clear()
            node.children += newChildren
                .sortedWith(ValueComparator(1))
        }
    }

    override fun create(context: ValidationContext, input: String, element: Int): Any? {
        var current = root
        var longestValidIndex: Int? = null
        var longestValidStorage: ActionHandler? = null
        var index = element

        // Using <= lets a terminal node reached at exactly the end of the input still be recorded.
        outer@while(index <= input.length) {
            if(current.terminal) {
                longestValidIndex = index
                longestValidStorage = current
            }

            for((key, value) in current.children) {
                current = value as ActionHandler
                // Sibling edges always start with different characters, since merging only appends
                // to a key, so the first match is the only possible one.
                if(input.startsWith(key, index, ignoreCase = false)) {
                    index += key.length
                    continue@outer
                }
            }

            // None of the children matched
            break
        }

        // With "ab" and "abcd" and input "abcx" from 0, edge "ab" reaches a terminal at 2 and edge
        // "cd" fails against "cx". So "ab" goes to the setter, and 2 is returned if the setter
        // yields null.
        return if(longestValidStorage?.terminal ?: false) {
            val value = input.subSequence(element, longestValidIndex!!).toString()
            val conflicting = setter.convert(context, value)
            if(conflicting != null) {
                ResultLambda(element, ConvertedValue(conflicting, value, setter, 4))
            } else {
                longestValidIndex
            }
        } else {
            // No terminal node was passed; the message shows the text from element up to where
            // matching stopped.
            return ResultLambda(element) {
                "Expected $whatThisExpects but got ${input.subSequence(element, index)}"
            }
        }
    }
}
