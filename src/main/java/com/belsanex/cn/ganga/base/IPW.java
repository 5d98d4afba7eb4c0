package com.belsanex.cn.ganga.base;

import java.io.ByteArrayOutputStream;

/**
 * 收集读入的配置数据
 */
public final class IPW extends ByteArrayOutputStream {
}
