package json.writer

/**
 * The structure kinds StreamJsonEncoder writes, with the brackets that open and close each. The
 * JSON library has the same enum, but internal to it.
 */
enum class WriteMode(val begin: Char, val end: Char) {
    OBJ('{', '}'),
    LIST('[', ']'),
    MAP('{', '}'),
    POLY_OBJ('[', ']'),
}
