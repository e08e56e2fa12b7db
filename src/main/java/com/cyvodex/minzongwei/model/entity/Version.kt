/*
 * Plain holder for a version record. Every constructor argument is optional and nullable, and init
 * copies each one into a mutable public property with the same name.
 */
package com.cyvodex.minzongwei.model.entity

import java.util.Date

public class Version(Version_ID: String? = null, Ver: String? = null, Name: String? = null, Content: String? = null, Url: String? = null, Platform: String? = null, IsForce: Boolean? = null, Status: Int? = null, CheckinTime: Date? = null, SerialNo: Int? = null) {
    public var Version_ID : String?
    public var Ver :String?
    public var Name :String?
    public var Content :String?
    public var Url :String?
    public var Platform :String?
    public var IsForce: Boolean?
    public var Status: Int?
    public var CheckinTime: Date?
    public var SerialNo :Int?

    init {
        // The constructor parameters are not val or var, so they exist only here; these
        // assignments are the only way their values reach the properties, which have no
        // initializers of their own.
        this.Version_ID = Version_ID
        this.Ver = Ver
        this.Name = Name
        this.Content = Content
        this.Url = Url
        this.Platform = Platform
        this.IsForce = IsForce
        this.Status = Status
        this.CheckinTime = CheckinTime
        this.SerialNo = SerialNo
    }


}
