package com.cyvodex.app.base.model.entity

import androidx.annotation.IntDef

/**

 描述：申诉消息类型，例如申诉巡检结果

 */

@Retention(value = AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
@IntDef(AppealTypeEnum.INSPECT,AppealTypeEnum.REWARD,AppealTypeEnum.VOTE_DOWN)
internal annotation class AppealType
