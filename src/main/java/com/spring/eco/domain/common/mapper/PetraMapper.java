/*
 * MyBatis mapper with three statements. Each takes a BaseDto<String> and returns a MybatisString;
 * they are named for decrypt, encrypt and hashed encrypt.
 */
package com.spring.eco.domain.common.mapper;

import com.spring.eco.domain.common.model.BaseDto;
import com.spring.eco.domain.common.model.MybatisString;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PetraMapper {

    public MybatisString getDecrypt(BaseDto<String> baseDto);

    public MybatisString getEncrypt(BaseDto<String> baseDto);

    public MybatisString getEncryptHash(BaseDto<String> baseDto);
}
