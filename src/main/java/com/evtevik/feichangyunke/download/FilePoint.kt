/*
 * Carries one download's url, with an optional file path and name; the three constructors fill
 * whichever of these are known.
 */
package com.evtevik.feichangyunke.download

//自定义的断点，包含有下载地址，文件名，文件路径
class FilePoint {

    /**
     * Starts empty, but every constructor sets it.
     */
    var url: String = ""
    var filePath: String? = null
    var fileName: String? = null

    constructor(url: String) {
        this.url = url
    }

    constructor(filePath: String?, url: String) {
        this.filePath = filePath
        this.url = url
    }

    constructor(url: String, filePath: String?, fileName: String?) {
        this.url = url
        this.filePath = filePath
        this.fileName = fileName
    }

}
