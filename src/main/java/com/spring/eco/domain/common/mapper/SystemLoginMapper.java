/*
 * MyBatis mapper with a test select returning a MybatisString and an int-valued IP access-control
 * lookup for a SystemDto.
 */
package com.spring.eco.domain.common.mapper;

import com.spring.eco.domain.common.model.MybatisString;
import com.spring.eco.domain.user.model.system.SystemDto;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SystemLoginMapper {

    MybatisString selectTest();

    /**
     * IP 접근제어 데이터
     */
    int selectAccessIp(SystemDto system);
}
