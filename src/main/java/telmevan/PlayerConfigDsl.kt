package telmevan

import com.branovex.android.network.NetworkConfiguration
import com.branovex.android.player.AbrConfiguration
import com.branovex.android.player.BufferConfiguration
import com.branovex.android.player.LiveConfiguration
import com.branovex.android.player.PlayerConfig

/**
 * Kotlin builder blocks for the player config: PlayerConfig.Builder(url).build { ... }, with the
 * network, buffer, ABR and live settings each built in their own block and set on the config.
 */
fun PlayerConfig.Builder.build(block: PlayerConfig.Builder.() -> Unit): PlayerConfig = apply(block).build()

fun PlayerConfig.Builder.networkConfig(block: NetworkConfiguration.NetworkConfigurationBuilder.() -> Unit): PlayerConfig.Builder =
    setNetworkConfiguration(NetworkConfiguration.NetworkConfigurationBuilder().apply(block).build())

fun PlayerConfig.Builder.bufferConfig(block: BufferConfiguration.BufferConfigurationBuilder.() -> Unit): PlayerConfig.Builder =
    setBufferConfiguration(BufferConfiguration.BufferConfigurationBuilder().apply(block).build())

fun PlayerConfig.Builder.abrConfig(block: AbrConfiguration.Builder.() -> Unit): PlayerConfig.Builder =
    setAbrConfiguration(AbrConfiguration.Builder().apply(block).build())

fun PlayerConfig.Builder.liveConfig(block: LiveConfiguration.LiveConfigurationBuilder.() -> Unit): PlayerConfig.Builder =
    setLiveConfiguration(LiveConfiguration.LiveConfigurationBuilder().apply(block).build())
