package com.evdador.adextraction.testutil

import com.evdador.adextraction.bean.LoginInfoBean
import com.evdador.adextraction.net.ServerConfig
import com.evdador.adextraction.utils.SpUtils
import java.io.File
import java.nio.file.Files

/** The backend stand-in (stubs/backend), started once per test JVM on a free loopback port. */
object Backend {
    val dataDir: File by lazy { Files.createTempDirectory("backend").toFile() }
    val url: String by lazy {
        val p = ProcessBuilder("java", "stubs/backend/BackendServer.java", "0", dataDir.path)
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        Runtime.getRuntime().addShutdownHook(Thread { p.destroy() })
        val port = p.inputStream.bufferedReader().readLine().removePrefix("PORT ").trim()
        "http://127.0.0.1:$port"
    }

    /** Points the app at the stand-in. */
    fun start(): String {
        ServerConfig.server = url
        return url
    }

    /** A file the stand-in serves at /media/[name]. */
    fun media(name: String): File = File(dataDir, "media/$name").also { it.parentFile.mkdirs() }

    /** Stores a login as LoginActivity stores it: a member of the stand-in, not VIP by default. */
    fun login(memberId: String = "1001", vip: Boolean = false) {
        SpUtils.put("spKeyLoginBean", LoginInfoBean(vip, false, memberId, "wx_test", "测试用户", "", 0))
    }
}
