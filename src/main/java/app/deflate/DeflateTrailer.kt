package app.deflate

import okio.ByteString.Companion.decodeHex

/** The bytes a flushed deflate stream ends with: an empty non-final stored block. */
val TAIL_BYTES = "000000ffff".decodeHex()
