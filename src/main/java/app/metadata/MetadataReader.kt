/*
 * Reads a version header from the stream, then parses the remaining bytes as ProtoBuf.m_2 only if
 * that version is compatible with the current one; use closes the stream in either case.
 */
package app.metadata

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

fun InputStream.readMetadata(): Pair<ProtoBuf.m_2?, MetadataVersion> {
    return use {
        val version = MetadataVersion.read(it)
        val proto: ProtoBuf.m_2? = if (version.isCompatibleWithCurrent()) {
            val registry = ExtensionRegistryLite.d()
            MetadataExtensions.registerAllExtensions(registry)

            ProtoBuf.m_2.Q(it, registry)
        } else null

        return proto to version
    }
}
