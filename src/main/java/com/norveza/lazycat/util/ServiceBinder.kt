/*
 * Binds a caller's ServiceConnection to a service only when ActivityManager already lists that
 * service as running. bindIfRunning asks isServiceRunning first and binds only on a match, so it
 * never starts a stopped service.
 */
package com.norveza.lazycat.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection

/**
 * 服务绑定工具类
 */
object ServiceBinder {
    
    /**
     * 检查服务是否正在运行并绑定
     * @param context 上下文
     * @param serviceClass 服务类
     * @param connection ServiceConnection
     * @return 是否成功绑定
     */
    fun bindIfRunning(
        context: Context, 
        serviceClass: Class<*>, 
        connection: ServiceConnection
    ): Boolean {
        return if (isServiceRunning(context, serviceClass)) {
            val intent = Intent(context, serviceClass)
            // The returned Boolean is bindService's own result.
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } else {
            false
        }
    }
    
    /**
     * 检查服务是否正在运行
     */
    private fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        // If the ActivityManager cannot be obtained, the service is treated as not running.
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return false
        
        // Matches on the fully qualified class name only.
        return manager.getRunningServices(Integer.MAX_VALUE).any {
            it.service.className == serviceClass.name
        }
    }
}
