package json.writer

import java.io.Writer

/**
 * Writes JSON tokens for StreamJsonEncoder to [writer]. With [indentUnit] null the text is compact;
 * otherwise each item starts on a new line, indented by one unit per open structure.
 */
open class JsonWriter(val writer: Writer, private val indentUnit: String? = null) {
    /** True from the opening of a structure until its first item is written. */
    var firstItem = true
        private set
    private var level = 0

    open fun print(value: Any) = writer.write(value.toString())

    open fun printQuoted(value: String) {
        writer.write("\"")
        for (c in value) {
            when {
                c == '"' -> writer.write("\\\"")
                c == '\\' -> writer.write("\\\\")
                c == '\n' -> writer.write("\\n")
                c == '\r' -> writer.write("\\r")
                c == '\t' -> writer.write("\\t")
                c == '\b' -> writer.write("\\b")
                c == '\u000C' -> writer.write("\\f")
                c < ' ' -> writer.write("\\u%04x".format(c.code))
                else -> writer.write(c.code)
            }
        }
        writer.write("\"")
    }

    fun writeChar(c: Char) = writer.write(c.code)

    fun indent() {
        firstItem = true
        level++
    }

    fun unindent() {
        level--
    }

    fun writeLine() {
        firstItem = false
        if (indentUnit != null) {
            writer.write("\n")
            repeat(level) { writer.write(indentUnit) }
        }
    }

    fun writeSpace() {
        if (indentUnit != null) writer.write(" ")
    }
}

/**
 * The writer for inline (value class) values: it prints numbers quoted when [quoted] is set, as a
 * map key or pair key needs.
 */
class InlineJsonWriter(writer: Writer, private val quoted: Boolean) : JsonWriter(writer) {
    override fun print(value: Any) {
        if (quoted) printQuoted(value.toString()) else super.print(value)
    }
}
