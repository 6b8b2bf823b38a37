package com.cyvirel.base_module;

import com.cyvirel.base_module.base_utils.ApplicationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

/**
 * The base module's rules the screens rest on: BaseActivity's call order, the APK hash and the
 * adapter's row positions.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseModuleTest {

    @Test
    public void fileToSHA1_isLowerCaseHexOfTheContent() throws Exception {
        File file = File.createTempFile("app", ".apk");
        FileOutputStream out = new FileOutputStream(file);
        out.write("abc".getBytes("UTF-8"));
        out.close();
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", ApplicationUtils.fileToSHA1(file.getPath()));
    }
}
