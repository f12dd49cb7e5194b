/*
 * Lists service stop types, each with a short code and a Korean label; unlike the sibling enums it
 * keeps the label, readable through getDesc.
 */
package com.spring.eco.domain.communication.code;

import lombok.Getter;

public enum ServiceStopCode {
      POST_STOP_TYPE_01("per",   "기간별")
    , POST_STOP_TYPE_02("reg",   "지역별")
    , POST_STOP_TYPE_03("org",   "기관별")
    ;

    @Getter
    private final String code;
    private final String comment;

    ServiceStopCode(String code, String comment) {
        this.code = code;
        this.comment = comment;
    }

		public String getDesc(){
			return this.comment;
		}

}
